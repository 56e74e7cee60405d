// Stand-in for the host (Fabric API): ServerLifecycleEvents, server start/stop and data-pack reload events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3300;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {
    }

    /** Fired by the server once it has fully stopped. */
    public static final Event<ServerStopped> SERVER_STOPPED = EventFactory.createArrayBacked(ServerStopped.class,
            listeners -> server -> {
                for (ServerStopped listener : listeners) listener.onServerStopped(server);
            });

    /** Fired by the server after a data-pack reload, with whether it succeeded. */
    public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = EventFactory.createArrayBacked(EndDataPackReload.class,
            listeners -> (server, resourceManager, success) -> {
                for (EndDataPackReload listener : listeners) listener.endDataPackReload(server, resourceManager, success);
            });

    @FunctionalInterface
    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }

    @FunctionalInterface
    public interface EndDataPackReload {
        /** The resource manager here is the host's plain resource manager (the game passes its lifecycled one). */
        void endDataPackReload(MinecraftServer server, class_3300 resourceManager, boolean success);
    }
}
