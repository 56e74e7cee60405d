// Stand-in for the host (Minecraft): StatusEffects, the vanilla status effects the mod uses.
package net.minecraft;

public final class class_1294 {
    /** POISON */
    public static final class_6880<class_1291> field_5899 = class_6880.method_40223(new class_1291("poison"));
    /** HUNGER */
    public static final class_6880<class_1291> field_5903 = class_6880.method_40223(new class_1291("hunger"));
    static final class_6880<class_1291> REGENERATION = class_6880.method_40223(new class_1291("regeneration"));
    static final class_6880<class_1291> ABSORPTION = class_6880.method_40223(new class_1291("absorption"));
}
