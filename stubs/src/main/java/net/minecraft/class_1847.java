// Stand-in for the host (Minecraft): Potions, the vanilla potions (the mod names only water).
package net.minecraft;

public final class class_1847 {
    /** WATER */
    public static final class_6880<class_1842> field_8991 = register(new class_1842("water"));
    static final class_6880<class_1842> MUNDANE = register(new class_1842("mundane"));
    static final class_6880<class_1842> AWKWARD = register(new class_1842("awkward"));
    static final class_6880<class_1842> POISON = register(new class_1842("poison", new class_1293(class_1294.field_5899, 900, 0)));

    private static class_6880<class_1842> register(class_1842 potion) {
        return class_6880.method_40223(class_2378.method_10230(class_7923.field_41179, class_2960.method_60654(potion.toString()), potion));
    }

    static void bootstrap() {
    }
}
