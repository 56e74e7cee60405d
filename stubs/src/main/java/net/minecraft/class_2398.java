// Stand-in for the host (Minecraft): ParticleTypes, the vanilla particle types the mod spawns.
package net.minecraft;

public final class class_2398 {
    /** ITEM */
    public static final class_2396<class_2392> field_11218 = new class_2396<>("item");
    /** FALLING_HONEY */
    public static final class_2400 field_20535 = new class_2400("falling_honey");
    /** CLOUD */
    public static final class_2400 field_11204 = new class_2400("cloud");
    /** BUBBLE_POP */
    public static final class_2400 field_11241 = new class_2400("bubble_pop");
    static final class_2396<class_2390> DUST = new class_2396<>("dust");
}
