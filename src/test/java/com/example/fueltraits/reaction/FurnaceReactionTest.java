/*
 * Checks how fuel and a stored additive change what a furnace makes from chicken and what a
 * reaction costs. furnace places a class_3866 at x, 70, 300 with two chicken, one fuel and a
 * preset output stack. cook runs 200 method_31651 ticks on each furnace and reports the output
 * slot plus the item entities above it as "path count[drops]; ". smelt compares oak_log, coal and
 * oak_log with honey, then save and load. rules calls FuelReactionManager.apply directly for
 * priority and cost, then covers the output-slot cases.
 */
package com.example.fueltraits.reaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fueltraits.FuelTraitsMod;
import com.example.fueltraits.fuel.FuelProfileResolver;
import com.example.fueltraits.furnace.FuelAwareFurnace;

import net.minecraft.class_11368;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2609;
import net.minecraft.class_2960;
import net.minecraft.class_3866;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

public class FurnaceReactionTest {
    @Test
    void fuelAndAdditiveTurnTheResult() throws Throwable {
        StandInLoader.invoke(FurnaceReactionTest.class.getName(), "smelt");
    }

    @Test
    void priorityCostAndOutputSlot() throws Throwable {
        StandInLoader.invoke(FurnaceReactionTest.class.getName(), "rules");
    }

    public static class_1799 stack(String id, int count) {
        return new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(id)), count);
    }

    /**
     * Gives the id path without its namespace, then the count, for example "smoked_chicken 1".
     */
    public static String name(class_1799 stack) {
        return class_7923.field_41178.method_10221(stack.method_7909()).method_12832() + " " + stack.method_7947();
    }

    public static class_2609 furnace(int x, String fuel, String output, int count) {
        // Each furnace gets its own x (0, 2, 4, 10, 12, 14), so the one-block-wide drop box of one
        // never covers another.
        var furnace = new class_3866(new class_2338(x, 70, 300), class_2246.FURNACE.method_9564());
        ExampleHost.get().world.method_8652(furnace.method_11016(), furnace.method_11010(), 3);
        ExampleHost.get().world.method_8438(furnace);
        furnace.method_5447(0, stack("chicken", 2));
        furnace.method_5447(1, stack(fuel, 1));
        furnace.method_5447(2, stack(output, count));
        return furnace;
    }

    public static String drops(class_2609 furnace) {
        var pos = furnace.method_11016();
        // Searches for item entities in a box one block wide and two tall starting at the
        // furnace's block. No items prints as [].
        return ExampleHost.get().world.method_8390(class_1542.class, new class_238(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                pos.method_10263() + 1, pos.method_10264() + 2, pos.method_10260() + 1), item -> true).stream().map(item -> name(item.method_6983())).toList().toString();
    }

    static String cook(class_2609... furnaces) {
        String out = "";
        for (var furnace : furnaces) {
            // In 200 ticks each output below gains one item from the two chicken.
            for (int tick = 0; tick < 200; tick++)
                class_2609.method_31651(ExampleHost.get().world, furnace.method_11016(), furnace.method_11010(), furnace);
            out += name(furnace.method_5438(2)) + drops(furnace) + "; ";
        }
        return out;
    }

    static String state(class_2609 furnace) {
        var f = (FuelAwareFurnace) furnace;
        return f.fueltraits$getActiveFuelProfile() + " " + name(f.fueltraits$getAdditiveStack());
    }

    static void smelt() {
        var honey = furnace(4, "oak_log", "air", 0);
        for (int i = 0; i < 2; i++)
            ((FuelAwareFurnace) honey).fueltraits$insertOneAdditive(stack("honey_bottle", 1), FuelTraitsMod.id("honey"));
        // With the same oak_log fuel, the honey additive turns smoked chicken into honey chicken,
        // while coal gives plain cooked chicken.
        assertEquals("smoked_chicken 1[]; cooked_chicken 1[]; honey_chicken 1[]; ",
                cook(furnace(0, "oak_log", "air", 0), furnace(2, "coal", "air", 0), honey));
        // A fresh entity at the same place reads honey's written data, and its fuel profile and
        // additive must print the same.
        var loaded = new class_3866(honey.method_11016(), honey.method_11010());
        loaded.read(new class_11368(honey.write()));
        assertEquals(state(honey), state(loaded));
        // The profile resolved from oak_log ends with heatLevel=MEDIUM, followed by the remaining
        // additive.
        assertTrue(state(loaded).endsWith("heatLevel=MEDIUM] honey_bottle 1"));
    }

    static String apply(String base, String fuel, String additive, int count) {
        // The count passed gates additive reactions: with 0 the honey reaction is skipped.
        var applied = FuelReactionManager.apply(stack(base, 1), FuelProfileResolver.resolve(stack(fuel, 1)), FuelTraitsMod.id(additive), count);
        return name(applied.result()) + " " + applied.additiveType() + " " + applied.additiveCost();
    }

    static void rules() {
        ExampleHost.get();
        // Priority: burnt 30, caramelized and honey 20, smoked 10.
        assertEquals("burnt_apple 1 null 0", apply("fueltraits:baked_apple", "coal_block", "sugar", 1));
        assertEquals("honey_chicken 1 fueltraits:honey 1", apply("cooked_chicken", "oak_log", "honey", 1));
        // With an additive count of 0 the result is smoked chicken, at no cost.
        assertEquals("smoked_chicken 1 null 0", apply("cooked_chicken", "oak_log", "honey", 0));
        // Output slot: merged, refused when full, dropped above another item.
        assertEquals("smoked_chicken 6[]; smoked_chicken 64[]; cooked_chicken 3[smoked_chicken 1]; ", cook(furnace(10,
                "oak_log", "fueltraits:smoked_chicken", 5), furnace(12, "oak_log", "fueltraits:smoked_chicken", 64), furnace(14, "oak_log", "cooked_chicken", 3)));
    }
}
