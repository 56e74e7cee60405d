// Stand-in for the host (Minecraft): Registries, the static registries (items, blocks, potions, screen handlers, data components).
package net.minecraft;

public final class class_7923 {
    /** ITEM: a defaulted registry, missing ids resolve to minecraft:air. */
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197, class_2960.method_60656("air"));
    /** BLOCK: a defaulted registry, missing ids resolve to minecraft:air. */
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

    private class_7923() {
    }

    /** Every registry, for lookups by key. */
    static java.util.List<class_2378<?>> all() {
        return java.util.List.of(field_41178, field_41175, field_41179, field_41187, field_49658);
    }

    /** Fills the registries with the vanilla content, as the game's bootstrap does before anything else runs. */
    private static void bootstrap() {
        class_9334.bootstrap();
        class_3489.bootstrap();
        // Loading Items registers every vanilla item.
        Object air = class_1802.field_8162;
    }
}
