package com.example.fueltraits.taste;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

/**
 * Server side of the taste profiles: each server player's profile and what eating does with it.
 * Other eaters are left alone.
 */
public final class TasteSystem {
    /**
     * An allergen gives Poison I for 10 seconds (200 ticks) after eating, whatever the number of
     * allergens in the food.
     */
    private static final int ALLERGY_TICKS = 200;

    /**
     * The profile this client last received; empty when not connected.
     */
    public static volatile TasteProfile clientProfile = TasteProfile.EMPTY;

    private TasteSystem() {
    }

    /**
     * The stored profile of this world, drawn from the server catalogue and stored the first time.
     */
    public static TasteProfile profile(class_3222 player) {
        return TasteWorldState.get(player.method_51469().method_8503())
                .profile(player.method_5667(), FoodCatalog.server());
    }

    public static class_4174 adjustFood(class_4174 food, class_1309 eater, class_1799 stack) {
        if (!(eater instanceof class_3222 player))
            return food;
        return TasteRules.adjust(food, evaluate(player, stack));
    }

    public static void afterEating(class_1309 eater, class_1799 stack) {
        if (!(eater instanceof class_3222 player))
            return;
        TasteRules.Result result = evaluate(player, stack);
        if (!result.allergens().isEmpty())
            player.method_6092(new class_1293(class_1294.field_5899, ALLERGY_TICKS, 0));
        TasteAdvancements.afterEating(player, result);
    }

    /**
     * Category names are translated under taste.fueltraits.category.&lt;id&gt;.
     */
    public static class_2561 categoryName(String id) {
        return class_2561.method_43471("taste.fueltraits.category." + id);
    }

    private static TasteRules.Result evaluate(class_3222 player, class_1799 stack) {
        FoodCatalog.Data data = FoodCatalog.server();
        return TasteRules.evaluate(FoodCatalog.categories(stack, data), profile(player), data);
    }
}
