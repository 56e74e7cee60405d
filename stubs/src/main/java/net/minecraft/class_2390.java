// Stand-in for the host (Minecraft): DustParticleEffect, a coloured dust particle of a given size.
package net.minecraft;

public class class_2390 implements class_2394 {
    private final int color;
    private final float scale;

    public class_2390(int color, float scale) {
        this.color = color & 0xFFFFFF;
        this.scale = Math.clamp(scale, 0.01F, 4.0F);
    }

    public class_2396<class_2390> method_10295() {
        return class_2398.DUST;
    }

    @Override
    public String toString() {
        return String.format("%s{color=#%06X, scale=%.2f}", method_10295(), color, scale);
    }
}
