// Stand-in for the host (Fabric API): ServerPlayNetworking, server-side payload receivers and sending to a player.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.LocalPlayConnection;
import net.fabricmc.fabric.impl.networking.PayloadTransport;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    /** Registers the receiver for a client-to-server payload; false if the id already has one. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return PayloadTransport.C2S.register(id, (T payload, class_3244 connection) ->
                handler.receive(payload, new Context(connection)));
    }

    /** True when the player's client is connected and has a receiver for this server-to-client id. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        return LocalPlayConnection.isLocal(player) && PayloadTransport.S2C.canSend(id);
    }

    /**
     * Sends the payload to the player's client. It is always encoded and decoded (an unregistered
     * type throws); only the local client's player has a client to receive it.
     */
    public static void send(class_3222 player, class_8710 payload) {
        PayloadTransport.S2C.send(payload, LocalPlayConnection.isLocal(player) ? class_310.method_1551() : null,
                player.method_51469().method_30349());
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** Where a client-to-server payload came from. */
    public static final class Context {
        private final class_3244 connection;

        Context(class_3244 connection) {
            this.connection = connection;
        }

        public class_3222 player() {
            return connection.field_14140;
        }

        public MinecraftServer server() {
            return connection.server();
        }

        /** Sends payloads back to this player. */
        public PacketSender responseSender() {
            return payload -> send(connection.field_14140, payload);
        }
    }
}
