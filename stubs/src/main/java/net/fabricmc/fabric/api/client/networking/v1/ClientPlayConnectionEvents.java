// Stand-in for the host (Fabric API): ClientPlayConnectionEvents, the client's connection start and disconnect.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayConnectionEvents {
    public static final Event<Init> INIT = EventFactory.createArrayBacked(Init.class,
            listeners -> (handler, client) -> {
                for (Init listener : listeners) listener.onPlayInit(handler, client);
            });

    public static final Event<Disconnect> DISCONNECT = EventFactory.createArrayBacked(Disconnect.class,
            listeners -> (handler, client) -> {
                for (Disconnect listener : listeners) listener.onPlayDisconnect(handler, client);
            });

    @FunctionalInterface
    public interface Init {
        void onPlayInit(class_634 handler, class_310 client);
    }

    @FunctionalInterface
    public interface Disconnect {
        void onPlayDisconnect(class_634 handler, class_310 client);
    }
}
