// Stand-in for the host (Minecraft): Criteria, the built-in advancement triggers the mod fires.
package net.minecraft;

public final class class_174 {
    /** BREWED_POTION */
    public static final class_1996 field_1213 = new class_1996();
}
