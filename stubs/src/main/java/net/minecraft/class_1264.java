// Stand-in for the host (Minecraft): ItemScatterer, spills an item stack into the world as a few item entities.
package net.minecraft;

import java.util.Random;

/**
 * Draws from its own static Random, unlike Minecraft, which uses the world's random for the split
 * sizes, positions and velocities.
 */
public final class class_1264 {
    private static final Random RANDOM = new Random();

    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        double spread = 0.75;
        while (!stack.method_7960()) {
            class_1799 piece = stack.method_46651(Math.min(10 + RANDOM.nextInt(21), stack.method_7947()));
            stack.method_7934(piece.method_7947());
            class_1542 item = new class_1542(world,
                    x - 0.375 + RANDOM.nextDouble() * spread * 0.5,
                    y - 0.375 + RANDOM.nextDouble() * spread * 0.5,
                    z - 0.375 + RANDOM.nextDouble() * spread * 0.5, piece);
            item.method_18800(RANDOM.nextGaussian() * 0.05, RANDOM.nextGaussian() * 0.05 + 0.2,
                    RANDOM.nextGaussian() * 0.05);
            world.method_8649(item);
        }
    }
}
