// Stand-in for the host (Minecraft): SoundEvents, the vanilla sounds the mod and the eating code play.
package net.minecraft;

public final class class_3417 {
    /** ENTITY_COW_MILK */
    public static final class_3414 field_14691 = of("entity.cow.milk");
    /** ITEM_CHORUS_FRUIT_TELEPORT */
    public static final class_3414 field_14890 = of("item.chorus_fruit.teleport");
    /** BLOCK_FIRE_AMBIENT */
    public static final class_3414 field_15065 = of("block.fire.ambient");
    /** BLOCK_BREWING_STAND_BREW */
    public static final class_3414 field_14978 = of("block.brewing_stand.brew");
    static final class_3414 GENERIC_EAT = of("entity.generic.eat");
    static final class_3414 GENERIC_DRINK = of("entity.generic.drink");

    private static class_3414 of(String id) {
        return class_3414.method_47908(class_2960.method_60656(id));
    }
}
