/*
 * Checks the mod's food items in one body. Every public field of ModItems must be in the tab,
 * registered under its lower-cased field name, and carry a food component. Food values, use times,
 * stack sizes, the returned bowl, compost chance and tab order are then asserted. Last come the
 * honey cookie's effects and how often the rotten carrot gives an effect.
 */
package com.example.fueltraits.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fueltraits.FuelTraitsMod;
import com.example.fueltraits.drink.ModDrinks;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3962;
import net.minecraft.class_4174;
import net.minecraft.class_746;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class ModFoodsTest {
    @Test
    void modFoodsAreRegisteredEatenCompostedAndListed() throws Throwable {
        StandInLoader.invoke(ModFoodsTest.class.getName(), "foods");
    }

    static void foods() throws IllegalAccessException {
        var host = ExampleHost.get();
        // The tab: every item once, the drinks last, each group right after its anchor.
        List<class_1792> tab = class_7706.get(class_7706.field_41061).method_47313().stream().map(class_1799::method_7909).toList();
        // getFields lists public fields, and each is read with get(null) and cast, so every public
        // field here must be a static class_1792.
        for (Field field : ModItems.class.getFields()) {
            class_1792 item = (class_1792) field.get(null);
            assertTrue(tab.contains(item));
            // The registry id must be FuelTraitsMod.id of the lower-cased field name; for example,
            // SMOKED_BEEF pairs with smoked_beef.
            assertEquals(FuelTraitsMod.id(field.getName().toLowerCase()), class_7923.field_41178.method_10221(item));
            assertTrue(item.method_7854().method_57826(class_9334.field_50075), field.getName());
        }
        class_1799 beef = new class_1799(ModItems.SMOKED_BEEF);
        assertEquals(new class_4174(7, 14.0F, false), beef.method_58694(class_9334.field_50075));
        // A two-fruit juice fills as much as its two juices together.
        ToIntFunction<String> hunger = name -> ModDrinks.items().get(name).method_57347().method_58694(class_9334.field_50075).comp_2491();
        assertEquals(hunger.applyAsInt("apple_juice") + hunger.applyAsInt("chorus_fruit_juice"), hunger.applyAsInt("apple_chorus_fruit_juice"));
        // APPLE_PIE is given the beef stack too and still returns its own 32, against 40 for
        // SMOKED_BEEF.
        assertEquals(40, ModItems.SMOKED_BEEF.method_7881(beef, host.player));
        assertEquals(32, ModItems.APPLE_PIE.method_7881(beef, host.player));
        class_1799 ramen = new class_1799(ModItems.RAMEN);
        // Ramen stacks to 1 while smoked beef stacks to 64.
        assertEquals(List.of(1, 64), List.of(ramen.method_7914(), beef.method_7914()));
        // Eating ramen returns a field_8428 stack.
        assertTrue(ModItems.RAMEN.method_7861(ramen, host.world, host.join("BowlEater")).method_31574(class_1802.field_8428));
        assertEquals(0.5F, class_3962.field_17566.get(ModItems.PUMPKIN_SLICE));
        // The tab holds no duplicates: its size equals the size of its set.
        assertEquals(tab.size(), new HashSet<>(tab).size());
        List<class_1792> drinks = List.copyOf(ModDrinks.items().values());
        // The drinks fill the last drinks.size() entries, in ModDrinks.items() order.
        assertEquals(drinks, tab.subList(tab.size() - drinks.size(), tab.size()));
        // Positions are counted from field_8423: the plain and apple cookies follow right after
        // it, and the pumpkin cookie is ten places on.
        int cookie = tab.indexOf(class_1802.field_8423);
        assertEquals(List.of(ModItems.PLAIN_COOKIE, ModItems.APPLE_COOKIE, ModItems.PUMPKIN_COOKIE),
                List.of(tab.get(cookie + 1), tab.get(cookie + 2), tab.get(cookie + 10)));
        // No taste profile: the honey cookie's own food values, and it cures poison.
        var poisoned = new class_746(host.world, java.util.UUID.randomUUID(), "HoneyEater");
        poisoned.method_7344().method_7580(0);
        // field_5899 is applied for 200 ticks at amplifier 0 before eating. Afterwards it is gone,
        // and the food level is 3.
        poisoned.method_6092(new class_1293(class_1294.field_5899, 200, 0));
        ModItems.HONEY_COOKIE.method_7861(new class_1799(ModItems.HONEY_COOKIE), host.world, poisoned);
        assertEquals(3, poisoned.method_7344().method_7586());
        assertFalse(poisoned.method_6059(class_1294.field_5899));
        var eater = host.join("RottenEater");
        int hungry = 0;
        // Each of 200 eats is counted when method_6016 returns true for field_5903. The bounds of
        // 60 to 140 leave slack around 100.
        for (int i = 0; i < 200; i++) {
            ModItems.ROTTEN_CARROT.method_7861(new class_1799(ModItems.ROTTEN_CARROT), host.world, eater);
            hungry += eater.method_6016(class_1294.field_5903) ? 1 : 0;
        }
        assertTrue(hungry > 60 && hungry < 140, "" + hungry); // about half the time
    }
}
