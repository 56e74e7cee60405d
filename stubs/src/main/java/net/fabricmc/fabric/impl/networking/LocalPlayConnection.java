// Stand-in for the host (Fabric API): the host's hook for players joining and leaving, firing the connection events.
package net.fabricmc.fabric.impl.networking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;

/**
 * The stand-in runs client and server in one process. At most one server connection belongs to
 * the local client; payloads between the two sides travel only over that one.
 */
public final class LocalPlayConnection {
    private static class_3244 local;
    private static class_634 clientHandler;

    private LocalPlayConnection() {
    }

    /**
     * Called by the host once a player's play connection is ready. clientHandler is the local
     * client's own connection when this player is the local client's player (its INIT event fires
     * first), or null for any other player. Then the server's JOIN event fires.
     */
    public static void join(class_3244 handler, class_634 clientHandler) {
        class_3222 player = handler.field_14140;
        if (clientHandler != null) {
            local = handler;
            LocalPlayConnection.clientHandler = clientHandler;
            ClientPlayConnectionEvents.INIT.invoker().onPlayInit(clientHandler, clientHandler.client());
        }
        PacketSender sender = payload -> ServerPlayNetworking.send(player, payload);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, sender, handler.server());
    }

    /** Called by the host when the local client leaves its server; fires the client's DISCONNECT event. */
    public static void disconnectLocal() {
        if (local == null) return;
        class_634 handler = clientHandler;
        local = null;
        clientHandler = null;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, handler.client());
    }

    /** The local client's connection on the server side, or null when it is not connected. */
    public static class_3244 local() {
        return local;
    }

    /** True when the player is the local client's player. */
    public static boolean isLocal(class_3222 player) {
        return local != null && local.field_14140 == player;
    }
}
