// Stand-in for the host (Minecraft): PlayerManager, the server's list of connected players.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public class_3244 connect(class_3222 player) {
        players.add(player);
        return new class_3244(server, player);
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
