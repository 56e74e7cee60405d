// Stand-in for the host (Minecraft): PlayerManager, the server's list of connected players.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final Map<UUID, class_3244> connections = new HashMap<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public class_3244 connect(class_3222 player) {
        players.add(player);
        class_3244 handler = new class_3244(server, player);
        connections.put(player.method_5667(), handler);
        return handler;
    }

    /** respawnPlayer: a new entity takes the player's place in the list, the world and the connection. */
    public class_3222 method_14556(class_3222 player, boolean alive) {
        // Only the world, UUID and name carry over to the new entity; Minecraft also copies the
        // old player's state into it (copyFrom), which this stub skips.
        class_3222 respawned = new class_3222(player.method_51469(), player.method_5667(), player.method_5476().getString());
        players.set(players.indexOf(player), respawned);
        player.method_31472();
        respawned.method_51469().method_18213(respawned);
        connections.get(player.method_5667()).field_14140 = respawned;
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, respawned, alive);
        return respawned;
    }

    /** getPlayerList */
    public List<class_3222> method_14571() {
        return Collections.unmodifiableList(players);
    }

    /** getPlayer */
    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.method_5476().getString().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    /** getPlayer */
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) return player;
        }
        return null;
    }
}
