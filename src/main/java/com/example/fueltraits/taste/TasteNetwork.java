/*
 * Sends each player their taste profile together with the server food catalogue as a single JSON
 * string in a server-to-client payload. register hooks this send into player joins, respawns and
 * successful data pack reloads, and clears the server catalogue when the server stops. The JSON is
 * capped at MAX_JSON characters both when it is built and in the payload codec.
 */
package com.example.fueltraits.taste;

import com.example.fueltraits.FuelTraitsMod;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class TasteNetwork {
  public static final int MAX_JSON = 256 * 1024;

  private TasteNetwork() {
  }

  public record View(TasteProfile profile, FoodCatalog.Data catalog) {
  }

  public record Sync(String json) implements class_8710 {
    public static final class_8710.class_9154<Sync> ID = new class_8710.class_9154<>(FuelTraitsMod.id("food_tastes"));
    public static final class_9139<class_9129, Sync> CODEC = class_9139.method_56437(
        (buf, value) -> buf.method_10788(value.json(), MAX_JSON),
        buf -> new Sync(buf.method_10800(MAX_JSON)));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
      return ID;
    }
  }

  public static void register() {
    PayloadTypeRegistry.playS2C().register(Sync.ID, Sync.CODEC);

    ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
      // Read before send runs, so the welcome message goes only to players who had no stored entry
      // at join time.
      boolean first = !TasteWorldState.get(server).contains(handler.field_14140.method_5667());
      send(handler.field_14140);
      if (first)
        handler.field_14140.method_7353(class_2561.method_43471("taste.fueltraits.welcome"), false);
    });

    ServerPlayerEvents.AFTER_RESPAWN
        .register((oldPlayer, newPlayer, alive) -> send(newPlayer));

    // After a successful reload every online player gets the freshly loaded catalogue; a failed
    // reload resends nothing.
    ServerLifecycleEvents.END_DATA_PACK_RELOAD
        .register((server, manager, success) -> {
          if (success)
            for (class_3222 player : server.method_3760().method_14571())
              send(player);
        });

    // Clearing makes craftingData fall back to the client copy until the next server load.
    ServerLifecycleEvents.SERVER_STOPPED.register(server -> FoodCatalog.clearServer());
  }

  public static void send(class_3222 player) {
    TasteProfile profile = TasteSystem
        .profile(player);
    // Clients without the channel are skipped without error, although the profile has already been
    // fetched.
    if (!ServerPlayNetworking.canSend(player, Sync.ID))
      return;
    String json = FoodCatalog.GSON
        .toJson(new View(profile, FoodCatalog.server()));
    // MAX_JSON is 256 * 1024 = 262144 characters. An oversized catalogue throws here instead of
    // sending a string the codec would refuse.
    if (json.length() > MAX_JSON)
      throw new IllegalStateException("Food catalogue exceeds network size limit");
    ServerPlayNetworking.send(player, new Sync(json));
  }
}
