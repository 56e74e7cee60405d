// Stand-in for the host (Minecraft): ServerPlayNetworkHandler, a connected player's play connection on the server side.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    /** player */
    public class_3222 field_14140;
    private final MinecraftServer server;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    public MinecraftServer server() {
        return server;
    }
}
