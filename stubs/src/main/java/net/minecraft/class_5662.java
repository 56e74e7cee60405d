// Stand-in for the host (Minecraft): UniformLootNumberProvider, a loot number drawn evenly between two bounds.
package net.minecraft;

public record class_5662(float min, float max) implements class_5658 {
    @Override
    public float method_32454(class_47 context) {
        return min + context.method_294().method_43057() * (max - min);
    }

    /** A whole number from min to max, both included. */
    @Override
    public int method_366(class_47 context) {
        int low = Math.round(min);
        return low + context.method_294().method_43048(Math.round(max) - low + 1);
    }
}
