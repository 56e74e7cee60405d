/*
 * Exercises brewing stands that become kitchens through the fuel in slot 4. cook checks
 * coal-fuelled juice, save and load, and switching back with blaze powder. portions checks return
 * space for empty bottles, heat use, and a data reload restarting the cook. slots checks which
 * slots hoppers and shift-clicks reach. The static helpers place a stand at x, 64, 300, build
 * stacks by id, read the KitchenState through the KitchenBrewingStand cast and tick the server,
 * and KitchenScreenTest imports several of them. readClampsTheStoredValues runs directly; the
 * other bodies run through StandInLoader.invoke by name.
 */
package com.example.fueltraits.drink;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2589;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class KitchenStandTest {
    @Test void coalCooksJuiceKeptOverASaveBlazeSwitchesBack() throws Throwable { run("cook"); }
    @Test void portionsFitReturnSpaceAndHeatAReloadRestarts() throws Throwable { run("portions"); }
    @Test void hopperAndShiftClickRules() throws Throwable { run("slots"); }

    /**
     * Out-of-range stored values are clamped on read: heat 99 becomes 15, duration 99999 becomes
     * 12000 and mask 13 becomes 5, while elapsed 5 is kept. The view also holds the kitchen flag
     * and a signature string alongside the four numbers.
     */
    @Test void readClampsTheStoredValues() {
        class_11372 view = new class_11372();
        view.method_71472("fueltraits_kitchen", true);
        view.method_71469("fueltraits_kitchen_signature", "s");
        String[] keys = {"heat", "elapsed", "duration", "mask"};
        int[] stored = {99, 5, 99999, 13};
        for (int i = 0; i < 4; i++) view.method_71465("fueltraits_kitchen_" + keys[i], stored[i]);
        KitchenState state = new KitchenState();
        state.read(new class_11368(view));
        assertArrayEquals(new int[] {15, 5, 12000, 5}, new int[] {state.heat(), state.elapsed(), state.duration(), state.mask()});
    }

    static void run(String body) throws Throwable { StandInLoader.invoke(KitchenStandTest.class.getName(), body); }
    /**
     * Ids are given without a namespace, as in item("apple", 3), and the tests compare the result
     * against minecraft: ids.
     */
    static class_1799 item(String id, int count) { return class_7923.field_41178.method_63535(class_2960.method_60656(id)).method_7854().method_46651(count); }
    static class_1799 water() { return class_1844.method_57400(class_1802.field_8574, class_1847.field_8991); }
    static String id(class_1799 stack) { return class_7923.field_41178.method_10221(stack.method_7909()).toString(); }
    static KitchenState kitchen(class_2589 stand) { return ((KitchenBrewingStand) stand).fueltraits$kitchen(); }
    static void tick(int ticks) { for (int i = 0; i < ticks; i++) ExampleHost.get().server.method_3748(() -> true); }

    /**
     * Sets the block, builds a new block entity for it and adds it to the world. Calling it again
     * at the same x, as cook does for 316, gives a fresh, empty stand at that place.
     */
    static class_2589 stand(int x) {
        class_3218 world = ExampleHost.get().world;
        class_2338 pos = new class_2338(x, 64, 300);
        world.method_8652(pos, class_2246.BREWING_STAND.method_9564(), 3);
        class_2589 stand = new class_2589(pos, world.method_8320(pos));
        world.method_8438(stand);
        return stand;
    }

    static void cook() {
        class_2589 stand = stand(300);
        stand.method_5447(0, water());
        stand.method_5447(1, water());
        stand.method_5447(3, item("apple", 5));
        stand.method_5447(4, item("coal", 2));
        // After 200 ticks with coal, slot 1 holds apple juice, and the 5 apples have dropped to 3
        // for the two bottles.
        tick(200);
        assertEquals("fueltraits:apple_juice", id(stand.method_5438(1)));
        assertEquals(3, stand.method_5438(3).method_7947());
        class_2589 loaded = new class_2589(stand.method_11016(), stand.method_11010());
        loaded.read(new class_11368(stand.write()));
        // The loaded copy reads back both the kitchen flag and heat 6 from the written data.
        assertTrue(kitchen(loaded).kitchen);
        assertEquals(6, kitchen(loaded).heat());

        // With wheat in slot 3 there is no recipe, so one tick later the status is NO_RECIPE.
        stand.method_5447(0, class_1799.field_8037);
        stand.method_5447(1, water());
        stand.method_5447(3, item("wheat", 1));
        tick(1);
        assertEquals(KitchenState.NO_RECIPE, kitchen(stand).status());
        // Blaze powder in the fuel slot turns the kitchen flag off on the next tick.
        stand.method_5447(4, item("blaze_powder", 1));
        tick(1);
        assertFalse(kitchen(stand).kitchen);

        // Saved mid-cook, the water bottles are still water in the loaded stand, which finishes them.
        class_2589 saved = stand(316);
        saved.method_5447(0, water());
        saved.method_5447(3, item("apple", 1));
        saved.method_5447(4, item("coal", 1));
        tick(50);
        // stand(316) replaces the block entity, so reloaded starts empty and gets everything from
        // saved's written data.
        class_2589 reloaded = stand(316);
        reloaded.read(new class_11368(saved.write()));
        tick(200);
        assertEquals("fueltraits:apple_juice", id(reloaded.method_5438(0)));
    }

    static void portions() {
        class_2589 stand = stand(304);
        for (int i = 0; i < 3; i++) stand.method_5447(i, water());
        stand.method_5447(3, item("honey_bottle", 5));
        stand.method_5447(4, item("coal", 1));
        // 63 glass bottles leave room for one more. After the cook, slot 5 holds 64, and on the
        // next tick the status is RETURN_FULL.
        stand.method_5447(5, item("glass_bottle", 63));
        tick(200);
        assertEquals("fueltraits:honey_water", id(stand.method_5438(0)));
        assertEquals(64, stand.method_5438(5).method_7947());
        assertEquals(7, kitchen(stand).heat());
        tick(1);
        assertEquals(KitchenState.RETURN_FULL, kitchen(stand).status());

        // Emptying slot 5 lets cooking resume, and 50 ticks later elapsed is 50.
        stand.method_5447(5, class_1799.field_8037);
        tick(50);
        assertEquals(50, kitchen(stand).elapsed());
        // A data reload mid-cook restarts the cook: one tick later elapsed is 1, not 51.
        ExampleHost.get().reloadData(ExampleHost.packRoots());
        tick(1);
        assertEquals(1, kitchen(stand).elapsed());
        // 199 more ticks finish the restarted cook, leaving heat at 5 and 2 bottles in slot 5.
        tick(199);
        assertEquals(5, kitchen(stand).heat());
        assertEquals(2, stand.method_5438(5).method_7947());
    }

    static void slots() {
        class_2589 stand = stand(308);
        // Slot 4 is absent from the slots listed for side field_11033, yet method_5437 still
        // returns true for charcoal in slot 4.
        assertArrayEquals(new int[] {0, 1, 2, 3, 5}, stand.method_5494(class_2350.field_11033));
        assertTrue(stand.method_5437(4, item("charcoal", 1)));

        class_3222 player = ExampleHost.get().join("Shifter");
        player.method_5814(309, 64, 300);
        player.method_17355(stand);
        KitchenScreenHandler menu = (KitchenScreenHandler) player.field_7512;
        // The backing inventory's slots 9, 10 and 11 appear as handler slots 6, 7 and 8, which are
        // shift-clicked in turn.
        class_1263 inventory = menu.method_7611(6).field_7871;
        inventory.method_5447(9, item("coal", 3));
        inventory.method_5447(10, water());
        inventory.method_5447(11, item("apple", 2));
        for (int i = 6; i < 9; i++) menu.method_7601(null, i);
        // The coal went to slot 4, the water bottle to slot 0 and the apples to slot 3.
        assertEquals(3, stand.method_5438(4).method_7947());
        assertEquals("minecraft:potion", id(stand.method_5438(0)));
        assertEquals(2, stand.method_5438(3).method_7947());
        tick(1);
        // Once the cook has started, menu values 2 to 7 read 1, 8, 1, 200, WORKING and 1.
        assertArrayEquals(new int[] {1, 8, 1, 200, KitchenState.WORKING, 1}, IntStream.range(2, 8).map(menu::value).toArray());
        // The potion in slot 0 cannot be extracted through side field_11033 during the cook.
        assertFalse(stand.method_5493(0, stand.method_5438(0), class_2350.field_11033));
        // Shift-clicking handler slot 3 leaves 2 items in the inventory's slot 8.
        menu.method_7601(null, 3);
        assertEquals(2, inventory.method_5438(8).method_7947());
    }
}
