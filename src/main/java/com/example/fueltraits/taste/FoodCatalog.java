/*
 * Loads, validates and queries the food taste catalogue, which holds named categories with parent
 * and requirement links plus a map from item ids to the categories they carry or may carry. A
 * reload reads two JSON resources, parse turns them into Data, and validate rebuilds it into
 * sorted, unmodifiable maps; the server copy is replaced only when every step succeeds. A client
 * copy set from outside is kept separately, and craftingData prefers the server copy unless it has
 * no categories. The query methods expand, categories and possible take a Data explicitly, so they
 * work the same on either copy.
 */
package com.example.fueltraits.taste;

import com.example.fueltraits.FuelTraitsMod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_4013;
import net.minecraft.class_7923;

public final class FoodCatalog implements class_4013 {
    public static final Gson GSON = new Gson();

    public record Category(String id, String scope, int weight, double strength, boolean ingredient,
                           boolean allergen, String icon, List<String> parents, List<String> requires) {
    }

    public record Food(List<String> categories, List<String> possible) {
    }

    public record Data(Map<String, Category> categories, Map<String, Food> foods) {
    }

    public static final Data EMPTY = new Data(Map.of(), Map.of());
    /**
     * Both copies start as EMPTY and are replaced whole by single volatile writes, so readers
     * never see a half-built catalogue.
     */
    private static volatile Data server = EMPTY;
    private static volatile Data client = EMPTY;

    public static Data server() {
        return server;
    }

    public static Data client() {
        return client;
    }

    public static void setClient(Data data) {
        client = data;
    }

    public static void clearServer() {
        server = EMPTY;
    }

    /**
     * Falls back to the client copy whenever the server copy has no categories, for example after
     * clearServer or before any load.
     */
    public static Data craftingData() {
        return server.categories().isEmpty() ? client : server;
    }

    @Override
    public void method_14491(class_3300 manager) {
        // If either resource is missing, orElseThrow fails, and any parse or validation error is
        // also wrapped. Because server is assigned only after parse returns, a failed reload
        // leaves the earlier catalogue in place.
        try (Reader categories = manager.method_14486(FuelTraitsMod.id("food_tastes/categories.json")).orElseThrow().method_43039();
             Reader foods = manager.method_14486(FuelTraitsMod.id("food_tastes/foods.json")).orElseThrow().method_43039()) {
            server = parse(categories, foods);
            FuelTraitsMod.LOGGER.info("Food catalogue: {} categories, {} foods/ingredients", server.categories().size(), server.foods().size());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load Fuel Traits food catalogue; keeping previous data", e);
        }
    }

    public static Data parse(Reader categories, Reader foods) {
        Map<String, Category> c = GSON.fromJson(categories, new TypeToken<Map<String, Category>>() {
        }.getType());
        Map<String, Food> f = GSON.fromJson(foods, new TypeToken<Map<String, Food>>() {
        }.getType());
        return validate(new Data(c, f));
    }

    /**
     * Limits are at most 128 categories and 4096 foods. Each category's key must equal its id, and
     * ids may use only lowercase letters, digits and underscores. Scope must be broad or narrow,
     * weight must be 0 to 1000, and strength must be finite and within 0 to 0.4. A category may
     * have at most 16 parents and 16 requires, and its icon must parse as an identifier. Lists are
     * copied, so later changes to the input do not reach the result.
     */
    public static Data validate(Data data) {
        if (data == null || data.categories() == null || data.foods() == null
                || data.categories().size() > 128 || data.foods().size() > 4096) {
            throw new IllegalArgumentException("Invalid catalogue size");
        }
        Map<String, Category> categories = new TreeMap<>();
        for (var pair : data.categories().entrySet()) {
            Category c = pair.getValue();
            if (c == null || !pair.getKey().equals(c.id()) || !c.id().matches("[a-z0-9_]+")
                    || !(c.scope().equals("broad") || c.scope().equals("narrow"))
                    || c.weight() < 0 || c.weight() > 1000
                    || !Double.isFinite(c.strength()) || c.strength() < 0 || c.strength() > 0.4
                    || c.parents() == null || c.requires() == null || c.parents().size() > 16
                    || c.requires().size() > 16 || class_2960.method_12829(c.icon()) == null) {
                throw new IllegalArgumentException("Invalid category: " + pair.getKey());
            }
            categories.put(c.id(), new Category(c.id(), c.scope(), c.weight(), c.strength(), c.ingredient(),
                    c.allergen(), c.icon(), List.copyOf(c.parents()), List.copyOf(c.requires())));
        }
        // Links are checked only after every category has been collected, so a category may name
        // one that appears later in the file.
        for (Category c : categories.values()) {
            validateIds(c.parents(), categories);
            validateIds(c.requires(), categories);
            checkCycles(c.id(), categories, new HashSet<>());
        }
        Map<String, Food> foods = new TreeMap<>();
        for (var pair : data.foods().entrySet()) {
            // Food keys must parse as identifiers, and each of their two lists may hold up to 128
            // known category ids.
            class_2960 id = class_2960.method_12829(pair.getKey());
            Food f = pair.getValue();
            if (id == null || f == null || f.categories() == null || f.possible() == null) {
                throw new IllegalArgumentException("Invalid food: " + pair.getKey());
            }
            validateIds(f.categories(), categories);
            validateIds(f.possible(), categories);
            foods.put(pair.getKey(), new Food(List.copyOf(f.categories()), List.copyOf(f.possible())));
        }
        return new Data(Collections.unmodifiableMap(categories), Collections.unmodifiableMap(foods));
    }

    private static void validateIds(List<String> ids, Map<String, Category> categories) {
        if (ids.size() > 128 || ids.stream().anyMatch(id -> !categories.containsKey(id))) {
            throw new IllegalArgumentException("Unknown category reference: " + ids);
        }
    }

    /**
     * Walks depth-first over parents and requires, keeping the current chain in path. Removing id
     * on the way back lets two branches share an ancestor without error. A chain such as a -> b ->
     * a finds a already in path and throws.
     */
    private static void checkCycles(String id, Map<String, Category> categories, Set<String> path) {
        if (!path.add(id)) {
            throw new IllegalArgumentException("Category cycle: " + id);
        }
        Category c = categories.get(id);
        for (String parent : c.parents()) {
            checkCycles(parent, categories, path);
        }
        for (String required : c.requires()) {
            checkCycles(required, categories, path);
        }
        path.remove(id);
    }

    /**
     * Computes a closure by repeated passes until nothing changes. A present category adds all its
     * parents, and a category whose non-empty requires are all present is added itself. For
     * example, with cheese whose parent is dairy and pizza requiring cheese and bread, starting
     * from cheese and bread adds dairy, then pizza, then pizza's parents. Unknown starting ids are
     * dropped, and the loop ends because the set only grows within the validated category ids.
     */
    public static Set<String> expand(Collection<String> initial, Data data) {
        Set<String> result = new TreeSet<>(initial.stream().filter(data.categories()::containsKey).toList());
        boolean changed;
        do {
            changed = false;
            for (Category c : data.categories().values()) {
                if (result.contains(c.id()))
                    changed |= result.addAll(c.parents());
                if (!c.requires().isEmpty() && result.containsAll(c.requires()))
                    changed |= result.add(c.id());
            }
        } while (changed);
        return Collections.unmodifiableSet(result);
    }

    public static Set<String> categories(class_1799 stack, Data data) {
        String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        Food food = data.foods().get(id);
        Set<String> values = new TreeSet<>();
        // Categories recorded on the stack itself replace the catalogue's ingredient-flagged
        // categories for the item. The item's non-ingredient catalogue categories are still kept.
        List<String> actual = stack.method_58694(TasteComponents.INGREDIENTS);
        if (food != null)
            for (String category : food.categories()) {
                if (actual == null || !data.categories().get(category).ingredient())
                    values.add(category);
            }
        if (actual != null)
            values.addAll(actual);
        return expand(values, data);
    }

    public static List<String> possible(class_1799 stack, Data data) {
        // A stack carrying the ingredients component reports no possible categories, whatever the
        // catalogue lists for its item.
        if (stack.method_57826(TasteComponents.INGREDIENTS))
            return List.of();
        Food food = data.foods().get(class_7923.field_41178.method_10221(stack.method_7909()).toString());
        return food == null ? List.of() : food.possible();
    }
}
