/*
 * Answers recipe-book queries from players who have a kitchen screen open by sending the current
 * recipe list as JSON. register adds both payload types, then a receiver that checks the query
 * against the player's open handler, throttles each player and skips clients already on the
 * current revision. The receiver serializes the list once per revision into a cache that every
 * player's reply reuses. A server-stop hook clears the throttle map and the cache.
 */
package com.example.fueltraits.drink;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class KitchenBookServer {
    /**
     * Weak keys let entries for player objects that are no longer referenced be dropped; each
     * value is the player's tick age at the last accepted query.
     */
    private static final Map<class_3222, Integer> LAST_QUERY = new WeakHashMap<>();
    /**
     * -1 makes the first query rebuild the cache, because KitchenRecipes.revision starts at 0 and
     * each reload adds one.
     */
    private static int cachedRevision = -1;
    private static String cachedJson = "";

    private KitchenBookServer() {
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(KitchenBookData.Query.ID, KitchenBookData.Query.CODEC);
        PayloadTypeRegistry.playS2C().register(KitchenBookData.Reply.ID, KitchenBookData.Reply.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(KitchenBookData.Query.ID, (payload, ctx) -> {
            class_3222 player = ctx.player();
            if (!(player.field_7512 instanceof KitchenScreenHandler handler)
                    || handler.field_7763 != payload.syncId()
                    || !handler.method_7597(player)
                    || !ServerPlayNetworking.canSend(player, KitchenBookData.Reply.ID)) {
                return;
            }
            // Ignore queries arriving within 20 ticks of the previous one
            Integer last = LAST_QUERY.get(player);
            if (last != null && player.field_6012 - last < 20) {
                return;
            }
            // The time is recorded before the revision check, so a query from an up-to-date client
            // still starts the 20-tick wait.
            LAST_QUERY.put(player, player.field_6012);
            if (payload.revision() == KitchenRecipes.revision()) {
                return;
            }
            // The JSON is rebuilt only after a reload has changed the revision, so players share
            // one serialized string per revision.
            if (cachedRevision != KitchenRecipes.revision()) {
                List<KitchenBookData.Entry> entries = KitchenRecipes.all().stream()
                        .map(recipe -> new KitchenBookData.Entry(recipe.id().toString(),
                                recipe.base().toString(), recipe.water(), recipe.ingredientExamples(),
                                recipe.result().toString(), recipe.category(), recipe.ticks(),
                                recipe.heatCost()))
                        .toList();
                cachedRevision = KitchenRecipes.revision();
                cachedJson = KitchenBookData.GSON.toJson(new KitchenBookData.View(cachedRevision, entries));
            }
            // JSON longer than the codec limit is not sent, and that query gets no reply.
            if (cachedJson.length() <= KitchenBookData.MAX_JSON) {
                ServerPlayNetworking.send(player,
                        new KitchenBookData.Reply(handler.field_7763, cachedJson));
            }
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            LAST_QUERY.clear();
            cachedRevision = -1;
            cachedJson = "";
        });
    }
}
