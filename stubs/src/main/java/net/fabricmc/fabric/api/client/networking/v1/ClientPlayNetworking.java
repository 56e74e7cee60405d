// Stand-in for the host (Fabric API): ClientPlayNetworking, client-side payload receivers and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.impl.networking.LocalPlayConnection;
import net.fabricmc.fabric.impl.networking.PayloadTransport;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return PayloadTransport.S2C.register(id, (T payload, class_310 client) -> handler.receive(payload, new Context(client)));
    }

    public static boolean canSend(class_8710.class_9154<?> id) {
        return LocalPlayConnection.local() != null && PayloadTransport.C2S.canSend(id);
    }

    public static void send(class_8710 payload) {
        class_3244 connection = LocalPlayConnection.local();
        if (connection == null) throw new IllegalStateException("Cannot send " + payload.method_56479() + " while not in game");
        PayloadTransport.C2S.send(payload, connection, connection.field_14140.method_51469().method_30349());
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Context carries only the client here, while Fabric's context also gives the player and a
     * response sender.
     */
    public static final class Context {
        private final class_310 client;

        Context(class_310 client) {
            this.client = client;
        }

        public class_310 client() {
            return client;
        }
    }
}
