// Stand-in for the host (Minecraft): ServerRecipeManager, the server's loaded recipes, by id, by network index and by match.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1863 {
    private final Map<class_5321<class_1860<?>>, class_8786<?>> byKey = new LinkedHashMap<>();
    private final List<class_10288> networked = new ArrayList<>();

    /**
     * The registry lookup passed in is ignored here, whereas the real recipe manager keeps it to
     * parse recipes when they reload.
     */
    public class_1863(class_7225.class_7874 registries) {
    }

    public void setRecipes(Collection<? extends class_8786<?>> recipes) {
        Map<class_5321<class_1860<?>>, class_8786<?>> next = new LinkedHashMap<>();
        for (class_8786<?> entry : recipes) {
            if (next.put(entry.comp_1932(), entry) != null) throw new IllegalArgumentException("Duplicate recipe " + entry);
        }
        byKey.clear();
        byKey.putAll(next);
        networked.clear();
        for (class_8786<?> entry : next.values()) networked.add(new class_10288(new class_10298(networked.size()), entry));
    }

    /** values */
    public Collection<class_8786<?>> method_8126() {
        return Collections.unmodifiableCollection(byKey.values());
    }

    /** get */
    public class_10288 method_64686(class_10298 id) {
        return networked.get(id.comp_3267());
    }

    /** getFirstMatch */
    @SuppressWarnings("unchecked")
    public Optional<class_8786<class_3955>> method_8132(class_3956<class_3955> type, class_9694 input, class_1937 world) {
        // Only crafting recipes can be looked up here, unlike the real method, which is generic
        // over every recipe type.
        for (class_8786<?> entry : byKey.values())
            if (entry.comp_1933() instanceof class_3955 recipe && recipe.method_17716() == type && recipe.method_8115(input, world))
                return Optional.of((class_8786<class_3955>) entry);
        return Optional.empty();
    }

    /** deserialize */
    public static class_8786<?> method_17720(class_5321<class_1860<?>> key, JsonObject json, class_7225.class_7874 registries) {
        String type = string(json, "type");
        String group = json.has("group") ? json.get("group").getAsString() : "";
        // Only these six recipe types parse here; any other type, such as stonecutting or
        // smithing, throws, whereas the real game reads every registered recipe type.
        class_1860<?> recipe = switch (type) {
            case "minecraft:smelting" -> new class_3861(group, ingredient(json.get("ingredient")), result(json),
                    experience(json), cookingTime(json, 200));
            case "minecraft:blasting" -> new class_3859(group, ingredient(json.get("ingredient")), result(json),
                    experience(json), cookingTime(json, 100));
            case "minecraft:smoking" -> new class_3862(group, ingredient(json.get("ingredient")), result(json),
                    experience(json), cookingTime(json, 100));
            case "minecraft:campfire_cooking" -> new class_3920(group, ingredient(json.get("ingredient")), result(json),
                    experience(json), cookingTime(json, 100));
            case "minecraft:crafting_shapeless" -> {
                List<class_1856> ingredients = new ArrayList<>();
                for (JsonElement element : array(json, "ingredients")) ingredients.add(ingredient(element));
                yield new class_1867(group, result(json), ingredients);
            }
            case "minecraft:crafting_shaped" -> shaped(group, json);
            default -> throw new JsonParseException("Unknown recipe type " + type + " in " + key.method_29177());
        };
        return new class_8786<>(key, recipe);
    }

    private static class_1869 shaped(String group, JsonObject json) {
        JsonArray pattern = array(json, "pattern");
        if (pattern.isEmpty() || pattern.size() > 3) throw new JsonParseException("A pattern has 1 to 3 rows");
        JsonObject keys = json.getAsJsonObject("key");
        if (keys == null) throw new JsonParseException("Missing key");
        int width = pattern.get(0).getAsString().length();
        List<java.util.Optional<class_1856>> cells = new ArrayList<>();
        for (JsonElement row : pattern) {
            String line = row.getAsString();
            if (line.length() != width || width == 0 || width > 3) throw new JsonParseException("Pattern rows must share a width of 1 to 3");
            for (char symbol : line.toCharArray()) {
                if (symbol == ' ') {
                    cells.add(java.util.Optional.empty());
                } else {
                    JsonElement entry = keys.get(String.valueOf(symbol));
                    if (entry == null) throw new JsonParseException("Pattern symbol '" + symbol + "' has no key");
                    cells.add(java.util.Optional.of(ingredient(entry)));
                }
            }
        }
        return new class_1869(group, width, pattern.size(), cells, result(json));
    }

    /**
     * Only plain item ids are read here, so a "#" tag reference fails as an unknown item, whereas
     * the real game accepts item tags in ingredients.
     */
    private static class_1856 ingredient(JsonElement json) {
        if (json == null) throw new JsonParseException("Missing ingredient");
        List<class_1792> items = new ArrayList<>();
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) items.add(item(element.getAsString()));
        } else {
            items.add(item(json.getAsString()));
        }
        return class_1856.method_8091(items.toArray(new class_1935[0]));
    }

    private static class_1799 result(JsonObject json) {
        JsonObject result = json.getAsJsonObject("result");
        if (result == null) throw new JsonParseException("Missing result");
        int count = result.has("count") ? result.get("count").getAsInt() : 1;
        // Only the result's id and count are read; any components on the result are ignored here,
        // unlike the real recipe format.
        return new class_1799(item(string(result, "id")), count);
    }

    private static class_1792 item(String id) {
        class_2960 parsed = class_2960.method_12829(id);
        if (parsed == null || !class_7923.field_41178.method_10250(parsed)) throw new JsonParseException("Unknown item " + id);
        return class_7923.field_41178.method_63535(parsed);
    }

    private static float experience(JsonObject json) {
        return json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
    }

    private static int cookingTime(JsonObject json, int fallback) {
        return json.has("cookingtime") ? json.get("cookingtime").getAsInt() : fallback;
    }

    private static String string(JsonObject json, String name) {
        JsonElement element = json.get(name);
        if (element == null || !element.isJsonPrimitive()) throw new JsonParseException("Missing string " + name);
        return element.getAsString();
    }

    private static JsonArray array(JsonObject json, String name) {
        JsonElement element = json.get(name);
        if (element == null || !element.isJsonArray()) throw new JsonParseException("Missing list " + name);
        return element.getAsJsonArray();
    }

    /** ServerRecipe */
    public record class_10288(class_10298 id, class_8786<?> comp_3250) {
    }
}
