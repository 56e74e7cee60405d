// Stand-in for the host (Minecraft): SoundEvent, a sound known by its id.
package net.minecraft;

public record class_3414(class_2960 comp_3319) {
    /** of */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id);
    }

    @Override
    public String toString() {
        return comp_3319.toString();
    }
}
