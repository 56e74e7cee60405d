// Stand-in for the host (Minecraft): ServerChunkManager, which chunks of a server world are loaded.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3215 {
    private final class_3218 world;
    /**
     * Chunks here load only through load and never unload; Minecraft loads and unloads them by
     * tickets.
     */
    private final Map<Long, class_2818> loaded = new HashMap<>();

    public class_3215(class_3218 world) {
        this.world = world;
    }

    public class_2818 method_21730(int x, int z) {
        return loaded.get(key(x, z));
    }

    class_2818 load(int x, int z) {
        return loaded.computeIfAbsent(key(x, z), k -> new class_2818(world, x, z));
    }

    void loadAround(double blockX, double blockZ, int radius) {
        int cx = (int) Math.floor(blockX) >> 4;
        int cz = (int) Math.floor(blockZ) >> 4;
        for (int x = cx - radius; x <= cx + radius; x++) {
            for (int z = cz - radius; z <= cz + radius; z++) {
                load(x, z);
            }
        }
    }

    private static long key(int x, int z) {
        return ((long) x & 0xFFFFFFFFL) | ((long) z & 0xFFFFFFFFL) << 32;
    }
}
