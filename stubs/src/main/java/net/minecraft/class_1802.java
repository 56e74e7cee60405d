// Stand-in for the host (Minecraft): Items, the vanilla items the mod names, registered under their minecraft ids.
package net.minecraft;

import java.util.function.UnaryOperator;

/**
 * Imitates Minecraft's Items: each entry builds an item from settings keyed by its minecraft id
 * and adds it to the item registry. The static block registers further items that have no field
 * and can be reached only by id. Chorus fruit here is plain food, unlike Minecraft, where eating
 * it teleports the eater.
 */
public final class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = register("air", s -> s);

    private static final class_1792 BUCKET = register("bucket", s -> s.method_7889(16));
    /** GLASS_BOTTLE */
    public static final class_1792 field_8469 = register("glass_bottle", s -> s);
    /** BOWL */
    public static final class_1792 field_8428 = register("bowl", s -> s);
    /** POTION */
    public static final class_1792 field_8574 = register("potion", s -> s.method_7889(1)
            .component(b -> b.method_57840(class_9334.field_49651, class_1844.field_49274))
            .consumable(class_10128.method_62859().method_62851()).method_62834(field_8469));
    /** SPLASH_POTION */
    public static final class_1792 field_8436 = register("splash_potion", s -> s.method_7889(1)
            .component(b -> b.method_57840(class_9334.field_49651, class_1844.field_49274)));
    /** LINGERING_POTION */
    public static final class_1792 field_8150 = register("lingering_potion", s -> s.method_7889(1)
            .component(b -> b.method_57840(class_9334.field_49651, class_1844.field_49274)));
    /** MILK_BUCKET */
    public static final class_1792 field_8103 = register("milk_bucket", s -> s.method_7889(1).recipeRemainder(BUCKET)
            .consumable(class_10128.method_62859().method_62854(class_10133.field_53805).method_62851())
            .method_62834(BUCKET));
    /** LAVA_BUCKET */
    public static final class_1792 field_8187 = register("lava_bucket", s -> s.method_7889(1).recipeRemainder(BUCKET));
    /** HONEY_BOTTLE */
    public static final class_1792 field_20417 = register("honey_bottle", s -> s.method_7889(16).recipeRemainder(field_8469)
            .method_62833(new class_4174(6, 1.2F, false), class_10128.method_62859()
                    .method_62854(new class_10137(class_1294.field_5899)).method_62851())
            .method_62834(field_8469));

    /** COAL */
    public static final class_1792 field_8713 = register("coal", s -> s);
    /** CHARCOAL */
    public static final class_1792 field_8665 = register("charcoal", s -> s);
    /** OAK_PLANKS */
    public static final class_1792 field_8118 = register("oak_planks", s -> s);
    /** OAK_LOG */
    public static final class_1792 field_8583 = register("oak_log", s -> s);
    /** COAL_BLOCK */
    public static final class_1792 field_8797 = register("coal_block", s -> s);
    /** BLAZE_POWDER */
    public static final class_1792 field_8183 = register("blaze_powder", s -> s);
    /** BOOK */
    public static final class_1792 field_8529 = register("book", s -> s);
    /** CAKE */
    public static final class_1792 field_17534 = register("cake", s -> s.method_7889(1));

    /** APPLE */
    public static final class_1792 field_8279 = food("apple", 4, 2.4F);
    /** MELON_SLICE */
    public static final class_1792 field_8497 = food("melon_slice", 2, 1.2F);
    /** CARROT */
    public static final class_1792 field_8179 = food("carrot", 3, 3.6F);
    /** BEETROOT */
    public static final class_1792 field_8186 = food("beetroot", 1, 1.2F);
    /** SWEET_BERRIES */
    public static final class_1792 field_16998 = food("sweet_berries", 2, 0.4F);
    /** GLOW_BERRIES */
    public static final class_1792 field_28659 = food("glow_berries", 2, 0.4F);
    /** CHORUS_FRUIT */
    public static final class_1792 field_8233 = register("chorus_fruit", s -> s.method_19265(new class_4174(4, 2.4F, true)));
    /** DRIED_KELP */
    public static final class_1792 field_8551 = register("dried_kelp", s -> s.method_62833(new class_4174(1, 0.6F, false),
            class_10128.method_62858().method_62852(0.8F).method_62851()));
    /** COD */
    public static final class_1792 field_8429 = food("cod", 2, 0.4F);
    /** SALMON */
    public static final class_1792 field_8209 = food("salmon", 2, 0.4F);
    /** TROPICAL_FISH */
    public static final class_1792 field_8846 = food("tropical_fish", 1, 0.2F);
    /** SPIDER_EYE */
    public static final class_1792 field_8680 = register("spider_eye", s -> s.method_62833(new class_4174(2, 3.2F, false),
            class_10128.method_62858().method_62854(new class_10132(new class_1293(class_1294.field_5899, 100, 0), 1.0F))
                    .method_62851()));
    /** COOKED_CHICKEN */
    public static final class_1792 field_8544 = food("cooked_chicken", 6, 7.2F);
    /** COOKED_BEEF */
    public static final class_1792 field_8176 = food("cooked_beef", 8, 12.8F);
    /** COOKED_PORKCHOP */
    public static final class_1792 field_8261 = food("cooked_porkchop", 8, 12.8F);
    /** COOKED_MUTTON */
    public static final class_1792 field_8347 = food("cooked_mutton", 6, 9.6F);
    /** COOKED_RABBIT */
    public static final class_1792 field_8752 = food("cooked_rabbit", 5, 6.0F);
    /** COOKED_COD */
    public static final class_1792 field_8373 = food("cooked_cod", 5, 6.0F);
    /** COOKED_SALMON */
    public static final class_1792 field_8509 = food("cooked_salmon", 6, 9.6F);
    /** COOKIE */
    public static final class_1792 field_8423 = food("cookie", 2, 0.4F);
    /** PUMPKIN_PIE */
    public static final class_1792 field_8741 = food("pumpkin_pie", 8, 4.8F);
    /** MUSHROOM_STEW */
    public static final class_1792 field_8208 = bowlFood("mushroom_stew", 6, 7.2F);
    /** BEETROOT_SOUP */
    public static final class_1792 field_8515 = bowlFood("beetroot_soup", 6, 7.2F);
    /** RABBIT_STEW */
    public static final class_1792 field_8308 = bowlFood("rabbit_stew", 10, 12.0F);

    static {
        for (String name : new String[] {"stick", "blaze_rod", "sugar", "wheat", "egg", "cocoa_beans", "kelp",
                "pumpkin", "brown_mushroom", "red_mushroom", "glistering_melon_slice"}) {
            register(name, s -> s);
        }
        for (String wood : new String[] {"spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry",
                "pale_oak"}) {
            register(wood + "_log", s -> s);
            register(wood + "_planks", s -> s);
        }
        register("bamboo_planks", s -> s);
        food("potato", 1, 0.6F);
        food("baked_potato", 5, 6.0F);
        food("poisonous_potato", 2, 1.2F);
        food("bread", 5, 6.0F);
        food("beef", 3, 1.8F);
        food("porkchop", 3, 1.8F);
        food("chicken", 2, 1.2F);
        food("mutton", 2, 1.2F);
        food("rabbit", 3, 1.8F);
        food("pufferfish", 1, 0.2F);
        food("rotten_flesh", 4, 0.8F);
        food("golden_carrot", 6, 14.4F);
        // The golden apples here, like the poisonous potato, raw chicken, rotten flesh and
        // pufferfish above, only feed. Minecraft's versions of these foods also give status
        // effects when eaten, and these stubs never do.
        register("golden_apple", s -> s.method_19265(new class_4174(4, 9.6F, true)));
        register("enchanted_golden_apple", s -> s.method_19265(new class_4174(4, 9.6F, true)));
        register("suspicious_stew", s -> s.method_7889(1).method_19265(new class_4174(6, 7.2F, true))
                .method_62834(field_8428));
    }

    private static class_1792 food(String name, int nutrition, float saturation) {
        return register(name, s -> s.method_19265(new class_4174(nutrition, saturation, false)));
    }

    private static class_1792 bowlFood(String name, int nutrition, float saturation) {
        return register(name, s -> s.method_7889(1).method_19265(new class_4174(nutrition, saturation, false))
                .method_62834(field_8428));
    }

    private static class_1792 register(String name, UnaryOperator<class_1792.class_1793> settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(name));
        class_1792 item = new class_1792(settings.apply(new class_1792.class_1793().method_63686(key)));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
