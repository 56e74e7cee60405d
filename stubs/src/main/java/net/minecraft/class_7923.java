// Stand-in for the host (Minecraft): Registries, the static registries (items, blocks, potions, screen handlers, data components).
package net.minecraft;

/**
 * Minecraft's Registries has many more; this stub has these five, filled by loading the
 * registering classes on first use.
 */
public final class class_7923 {
    /** ITEM */
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197, class_2960.method_60656("air"));
    /** BLOCK */
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.BLOCK, class_2960.method_60656("air"));
    /** POTION */
    public static final class_2378<class_1842> field_41179 = new class_2378<>(class_7924.POTION, null);
    /** SCREEN_HANDLER */
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_7924.SCREEN_HANDLER, null);
    /** DATA_COMPONENT_TYPE */
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(class_7924.DATA_COMPONENT_TYPE, null);

    static {
        bootstrap();
    }

    static java.util.List<class_2378<?>> all() {
        return java.util.List.of(field_41178, field_41175, field_41179, field_41187, field_49658);
    }

    private static void bootstrap() {
        class_9334.bootstrap();
        class_3489.bootstrap();
        class_1847.bootstrap();
        Object air = class_1802.field_8162;
    }
}
