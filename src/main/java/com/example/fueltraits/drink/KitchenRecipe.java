/*
 * A kitchen recipe parsed from JSON: a base item (optionally a plain water bottle), an ingredient
 * given as item ids and/or an item tag, a result, a category, a duration in ticks and a heat cost.
 * fromJson validates everything before building the record. matchesBase and matchesIngredient test
 * stacks against the parsed fields, and the stack and example methods build display data from the
 * same fields.
 */
package com.example.fueltraits.drink;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public record KitchenRecipe(class_2960 id, class_2960 base, boolean water, Set<class_2960> ingredients,
                            class_2960 ingredientTag, class_2960 result, String category, int ticks,
                            int heatCost) {
    public KitchenRecipe {
        ingredients = Set.copyOf(ingredients);
    }

    public boolean matchesBase(class_1799 stack) {
        // A base matches only as a single item, so a stack of two bottles is rejected.
        if (stack.method_7960() || stack.method_7947() != 1
                || !class_7923.field_41178.method_10221(stack.method_7909()).equals(base)) {
            return false;
        }
        if (!water) {
            return true;
        }
        class_1844 content = stack.method_58695(class_9334.field_49651,
                class_1844.field_49274);
        // For water bases the stack must hold the water potion with no custom effects, so a water
        // bottle carrying extra effects does not match.
        return content.method_57401(class_1847.field_8991) && content.comp_2380().isEmpty();
    }

    public boolean matchesIngredient(class_1799 stack) {
        // Matches an explicitly listed item id or, when a tag was given, membership in that item
        // tag.
        return !stack.method_7960() && (ingredients.contains(class_7923.field_41178.method_10221(stack.method_7909()))
                || ingredientTag != null && stack.method_31573(class_6862.method_40092(class_7924.field_41197, ingredientTag)));
    }

    public class_1799 baseStack() {
        return water ? class_1844.method_57400(class_1802.field_8574, class_1847.field_8991)
                : class_7923.field_41178.method_63535(base).method_7854();
    }

    public class_1799 resultStack() {
        return class_7923.field_41178.method_63535(result).method_7854();
    }

    public List<String> ingredientExamples() {
        // Tests each registered item's default stack, so tag members are included; ids are sorted
        // alphabetically and capped at 32.
        return class_7923.field_41178.method_10220()
                .filter(item -> matchesIngredient(item.method_7854()))
                .map(item -> class_7923.field_41178.method_10221(item).toString())
                .sorted()
                .limit(32)
                .toList();
    }

    public static KitchenRecipe fromJson(class_2960 id, JsonObject json) {
        // A missing "base" object makes this null, so the next line throws, and KitchenRecipes
        // reports the file as an invalid recipe.
        JsonObject baseJson = json.getAsJsonObject("base");
        class_2960 base = class_2960.method_60654(baseJson.get("item").getAsString());
        // The presence of a "potion" key alone marks a water base; its value must then be
        // "minecraft:water" and the item must be "minecraft:potion".
        boolean water = baseJson.has("potion");
        if (water && (!base.equals(class_2960.method_60656("potion"))
                || !baseJson.get("potion").getAsString().equals("minecraft:water"))) {
            throw new JsonParseException(id + ": only plain water is a culinary potion base");
        }
        JsonObject ingredient = json.getAsJsonObject("ingredient");
        Set<class_2960> items = new LinkedHashSet<>();
        if (ingredient.has("items")) {
            ingredient.getAsJsonArray("items")
                    .forEach(value -> items.add(class_2960.method_60654(value.getAsString())));
        }
        class_2960 tag = ingredient.has("tag") ? class_2960.method_60654(ingredient.get("tag").getAsString()) : null;
        // Either source is enough, and a recipe may give both items and a tag.
        if (items.isEmpty() && tag == null) {
            throw new JsonParseException(id + ": missing ingredient");
        }
        class_2960 result = class_2960.method_60654(json.get("result").getAsString());
        // Defaults are 200 ticks, heat cost 1 and category "other"; a ticks value of 0 or 12001 is
        // rejected below.
        int ticks = json.has("ticks") ? json.get("ticks").getAsInt() : 200;
        int heat = json.has("heat_cost") ? json.get("heat_cost").getAsInt() : 1;
        String category = json.has("category") ? json.get("category").getAsString() : "other";
        if (!Set.of("juice", "jam", "milk", "honey", "shake", "other").contains(category)
                || ticks < 1 || ticks > 12_000 || heat < 1 || heat > 8) {
            throw new JsonParseException(id + ": invalid category, ticks (1..12000) or heat_cost (1..8)");
        }
        // Tag ids are not checked; only the base, the result and the listed items must resolve to
        // real items.
        validateItem(base, id);
        validateItem(result, id);
        for (class_2960 item : items) {
            validateItem(item, id);
        }
        if (base.equals(result)) {
            throw new JsonParseException(id + ": base and result must differ");
        }
        return new KitchenRecipe(id, base, water, items, tag, result, category, ticks, heat);
    }

    private static void validateItem(class_2960 item, class_2960 recipe) {
        if (!class_7923.field_41178.method_10250(item) || class_7923.field_41178.method_63535(item) == class_1802.field_8162) {
            throw new JsonParseException(recipe + ": unknown item " + item);
        }
    }
}
