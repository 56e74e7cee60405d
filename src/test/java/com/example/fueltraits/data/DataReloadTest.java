/*
 * Checks, for each of six data folders, that a reloader given the shipped files plus one bad file
 * throws and leaves its loaded data object unchanged, and that it then reloads the shipped files
 * alone without error. badFiles runs through StandInLoader.invoke and calls refused once per case.
 * refused rebuilds the file map from ExampleHost.packRoots() on every call, so one case's bad file
 * never carries into the next.
 */
package com.example.fueltraits.data;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.example.fueltraits.FuelTraitsMod;
import com.example.fueltraits.drink.KitchenRecipes;
import com.example.fueltraits.reaction.FuelReactionManager;
import com.example.fueltraits.taste.FoodCatalog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

/** The shipped data with one bad file of each kind: the reload refuses it and keeps what it had. */
class DataReloadTest {
    @Test
    void eachKindOfBadFileFailsItsReloadAndKeepsThePreviousData() throws Throwable {
        // The body is found by class name and method name, so renaming badFiles means changing
        // this string too.
        StandInLoader.invoke(DataReloadTest.class.getName(), "badFiles");
    }

    static void badFiles() {
        // The result is discarded, so the call is made only for its effect on the host before any
        // reloader is built.
        ExampleHost.get();
        refused(new FuelDataReloader(), "fuel_traits/bad.json", "{\"items\": [\"minecraft:no_such_item\"]}", FuelReactionManager::getAll);
        // Unlike the other cases, this JSON names an existing item, so the refusal here has to
        // come from the file's path.
        refused(new FuelDataReloader(), "fuel_heat/scorching.json", "{\"items\": [\"minecraft:coal\"]}", FuelReactionManager::getAll);
        // A top-level array where the other files hold an object.
        refused(new FuelDataReloader(), "furnace_additives/bad.json", "[]", FuelReactionManager::getAll);
        refused(new FuelDataReloader(), "fuel_reactions/bad.json", "{\"base_result\": \"minecraft:cooked_beef\", \"required_traits\":"
                + " [\"fueltraits:no_such_trait\"], \"result\": {\"item\": \"fueltraits:smoked_beef\"}}", FuelReactionManager::getAll);
        refused(new KitchenRecipes(), "kitchen_recipes/bad.json", "{\"base\": {\"item\": \"minecraft:potion\"}, \"ingredient\":"
                + " {\"items\": [\"minecraft:no_such_item\"]}, \"result\": \"fueltraits:apple_juice\", \"category\": \"juice\"}", KitchenRecipes::all);
        refused(new FoodCatalog(), "food_tastes/foods.json", "{\"minecraft:apple\": {\"categories\": [\"no_such_category\"],"
                + " \"possible\": []}}", FoodCatalog::server);
    }

    /**
     * assertSame compares references, so loaded must hand back the very object it returned before
     * the failed reload. A reloader that rebuilt an equal copy would fail this check.
     */
    private static void refused(class_4013 reloader, String path, String json, Supplier<Object> loaded) {
        class_3300 shipped = class_3300.scan(class_3264.field_14190, ExampleHost.packRoots());
        Map<class_2960, class_3298> files = new HashMap<>();
        // Only these six folders are listed. Every case's path lies in one of them, so the bad
        // entry either adds a file or replaces a shipped one with the same id, since HashMap.put
        // overwrites.
        for (String folder : List.of("fuel_traits", "fuel_heat", "furnace_additives", "fuel_reactions", "kitchen_recipes", "food_tastes"))
            files.putAll(shipped.method_14488(folder, id -> true));
        // The bad map is a copy, so files stays the shipped set for the final reload.
        Map<class_2960, class_3298> bad = new HashMap<>(files);
        // Each open of this resource builds a fresh stream over the UTF-8 bytes, so the reloader
        // may read it more than once.
        bad.put(FuelTraitsMod.id(path), new class_3298(() -> new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))));
        Object before = loaded.get();
        assertThrows(RuntimeException.class, () -> reloader.method_14491(new class_3300(bad)), path);
        assertSame(before, loaded.get(), path);
        // Without the bad file the same data loads.
        reloader.method_14491(new class_3300(files));
    }
}
