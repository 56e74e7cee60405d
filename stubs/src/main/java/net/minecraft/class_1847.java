// Stand-in for the host (Minecraft): Potions, the vanilla potions (the mod names only water).
package net.minecraft;

public final class class_1847 {
    /** WATER */
    public static final class_6880<class_1842> field_8991 = class_6880.method_40223(new class_1842("water"));
    static final class_6880<class_1842> MUNDANE = class_6880.method_40223(new class_1842("mundane"));
    static final class_6880<class_1842> AWKWARD = class_6880.method_40223(new class_1842("awkward"));
    static final class_6880<class_1842> POISON = class_6880.method_40223(
            new class_1842("poison", new class_1293(class_1294.field_5899, 900, 0)));
}
