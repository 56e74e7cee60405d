/*
 * Defines the item data component that records a food's ingredient categories, and copies those
 * categories from crafting inputs onto the output.
 */
package com.example.fueltraits.taste;

import com.example.fueltraits.FuelTraitsMod;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.TreeSet;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

public final class TasteComponents {
    /**
     * Registered while the class initializes. The codec accepts 0 to 128 strings, so larger lists
     * cannot be encoded or decoded.
     */
    public static final class_9331<List<String>> INGREDIENTS = class_2378.method_10230(
            class_7923.field_49658,
            FuelTraitsMod.id("food_ingredients"),
            class_9331.<List<String>>method_57873().method_57881(Codec.STRING.listOf(0, 128)).method_57880());

    private TasteComponents() {
    }

    /**
     * Calling this static method forces class initialization, which runs the INGREDIENTS
     * registration above.
     */
    public static void register() {
    }

    public static class_1799 inherit(class_1799 output, List<class_1799> inputs) {
        // Skips empty outputs and outputs that neither have the component checked here nor are the
        // one listed item. It also does nothing until some catalogue has categories.
        if (output.method_7960() || !output.method_57826(class_9334.field_50075) && !output.method_31574(class_1802.field_17534))
            return output;
        FoodCatalog.Data data = FoodCatalog.craftingData();
        if (data.categories().isEmpty())
            return output;
        TreeSet<String> ingredients = new TreeSet<>();
        // Gathers only ingredient-flagged categories from each input's expanded set; for example,
        // inputs tagged cheese and bread give [bread, cheese]. The output is changed in place, and
        // any old value is kept when nothing is found.
        for (class_1799 input : inputs) {
            if (input.method_7960())
                continue;
            for (String id : FoodCatalog.categories(input, data))
                if (data.categories().get(id).ingredient())
                    ingredients.add(id);
        }
        if (!ingredients.isEmpty())
            output.method_57379(INGREDIENTS, List.copyOf(ingredients));
        return output;
    }
}
