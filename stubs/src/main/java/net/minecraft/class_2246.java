// Stand-in for the host (Minecraft): Blocks, the vanilla blocks this stand-in has, registered under their minecraft ids.
package net.minecraft;

public final class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = register("air", new class_2248());
    /** WATER */
    public static final class_2248 field_10382 = register("water", new class_2248());
    /** LAVA */
    public static final class_2248 field_10164 = register("lava", new class_2248());
    /** CARROTS */
    public static final class_2248 field_10609 = register("carrots", new class_2248(class_2741.field_12550));
    /** BEETROOTS */
    public static final class_2248 field_10341 = register("beetroots", new class_2248(class_2741.field_12497));
    public static final class_2248 FURNACE = register("furnace", new class_2248(class_2741.field_12548));
    public static final class_2248 OAK_LEAVES = register("oak_leaves", new class_2248());
    public static final class_2248 DARK_OAK_LEAVES = register("dark_oak_leaves", new class_2248());
    public static final class_2248 PUMPKIN = register("pumpkin", new class_2248());
    public static final class_2260 BREWING_STAND = register("brewing_stand", new class_2260());
    public static final class_2272 CAKE = register("cake", new class_2272());

    private static <B extends class_2248> B register(String path, B block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), block);
    }
}
