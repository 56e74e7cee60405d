// Stand-in for the host (Minecraft): Criteria, the built-in advancement triggers the mod fires.
package net.minecraft;

public final class class_174 {
    /** BREWED_POTION: a player took a potion out of a brewing stand. */
    public static final class_1996 field_1213 = new class_1996();

    private class_174() {
    }
}
