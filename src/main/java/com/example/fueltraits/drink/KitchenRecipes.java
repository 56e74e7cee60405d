/*
 * Holds the kitchen recipe list, reloaded from JSON resources under kitchen_recipes, and answers
 * lookups against it. Each successful reload swaps in a new immutable list and increments
 * revision, which KitchenBookServer compares to decide when to rebuild and send the recipe book.
 */
package com.example.fueltraits.drink;

import com.example.fueltraits.FuelTraitsMod;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

public final class KitchenRecipes implements class_4013 {
    /**
     * The list is replaced as a whole rather than changed in place, so readers see either the old
     * list or the new one.
     */
    private static volatile List<KitchenRecipe> recipes = List.of();
    private static int revision;

    public static List<KitchenRecipe> all() {
        return recipes;
    }

    public static int revision() {
        return revision;
    }

    public static boolean isIngredient(class_1799 stack) {
        return recipes.stream().anyMatch(recipe -> recipe.matchesIngredient(stack));
    }

    public static boolean isBottle(class_1799 stack) {
        return ModDrinks.contains(stack) || stack.method_31574(class_1802.field_8574) || stack.method_31574(class_1802.field_8436)
                || stack.method_31574(class_1802.field_8150) || stack.method_31574(class_1802.field_8469);
    }

    /**
     * Returns the first recipe in load order whose base and ingredient both match, or null when
     * none do.
     */
    public static KitchenRecipe find(class_1799 base, class_1799 ingredient) {
        return recipes.stream()
                .filter(recipe -> recipe.matchesBase(base) && recipe.matchesIngredient(ingredient))
                .findFirst()
                .orElse(null);
    }

    @Override
    public void method_14491(class_3300 manager) {
        List<Map.Entry<class_2960, class_3298>> entries = new ArrayList<>(manager
                .method_14488("kitchen_recipes", path -> path.method_12832().endsWith(".json")).entrySet());
        // Sorting by full id fixes the load order, which decides the recipe find returns when
        // several match.
        entries.sort(Comparator.comparing(entry -> entry.getKey().toString()));
        List<KitchenRecipe> loaded = new ArrayList<>();
        for (Map.Entry<class_2960, class_3298> entry : entries) {
            String path = entry.getKey().method_12832();
            // Strip the directory prefix and the ".json" suffix
            class_2960 id = class_2960.method_60655(entry.getKey().method_12836(),
                    path.substring("kitchen_recipes/".length(), path.length() - 5));
            try (var reader = entry.getValue().method_43039()) {
                loaded.add(KitchenRecipe.fromJson(id, JsonParser.parseReader(reader).getAsJsonObject()));
            } catch (Exception exception) {
                // A single bad file aborts the whole reload before recipes and revision are
                // assigned, so the previous list stays in use.
                throw new JsonParseException("Invalid kitchen recipe " + entry.getKey(), exception);
            }
        }
        recipes = List.copyOf(loaded);
        revision++;
        FuelTraitsMod.LOGGER.info("Loaded {} kitchen recipes", recipes.size());
    }
}
