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
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return PayloadTransport.C2S.register(id, (T payload, class_3244 connection) ->
                handler.receive(payload, new Context(connection)));
    }

    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        // True only for the local player, whereas Fabric asks whether that player's client
        // registered a receiver for the channel.
        return LocalPlayConnection.isLocal(player) && PayloadTransport.S2C.canSend(id);
    }

    public static void send(class_3222 player, class_8710 payload) {
        // For any other player, the payload is encoded, decoded and dropped, whereas Fabric sends
        // it over that player's connection.
        PayloadTransport.S2C.send(payload, LocalPlayConnection.isLocal(player) ? class_310.method_1551() : null,
                player.method_51469().method_30349());
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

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
    }
}
