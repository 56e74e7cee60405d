// Stand-in for the host (Fabric API): the host's hook for players joining and leaving, firing the connection events.
package net.fabricmc.fabric.impl.networking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;

public final class LocalPlayConnection {
    private static class_3244 local;

    public static void join(class_3244 handler, class_634 clientHandler) {
        class_3222 player = handler.field_14140;
        if (clientHandler != null) {
            local = handler;
            ClientPlayConnectionEvents.INIT.invoker().onPlayInit(clientHandler, clientHandler.client());
        }
        // This sender delivers only to the local client; Fabric's sender writes to this player's
        // own connection.
        PacketSender sender = payload -> ServerPlayNetworking.send(player, payload);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, sender, handler.server());
    }

    public static class_3244 local() {
        return local;
    }

    public static boolean isLocal(class_3222 player) {
        return local != null && local.field_14140 == player;
    }
}
