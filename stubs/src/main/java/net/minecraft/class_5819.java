// Stand-in for the host (Minecraft): Random, the game's random number source.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    private class_5819(Random random) {
        this.random = random;
    }

    /** create: a source with a random seed. */
    public static class_5819 method_43047() {
        return new class_5819(new Random());
    }

    /** create(seed): a repeatable source. */
    public static class_5819 method_43049(long seed) {
        return new class_5819(new Random(seed));
    }

    /** nextInt(bound): uniform in 0 (inclusive) to bound (exclusive). */
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    /** nextFloat: uniform in 0 (inclusive) to 1 (exclusive). */
    public float method_43057() {
        return random.nextFloat();
    }
}
