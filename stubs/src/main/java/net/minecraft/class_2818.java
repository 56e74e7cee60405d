// Stand-in for the host (Minecraft): WorldChunk, a loaded 16x16 column of a world.
package net.minecraft;

public class class_2818 extends class_2791 {
    private final class_1937 world;
    private final int x;
    private final int z;

    public class_2818(class_1937 world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public String toString() {
        return "Chunk[" + x + ", " + z + "]";
    }
}
