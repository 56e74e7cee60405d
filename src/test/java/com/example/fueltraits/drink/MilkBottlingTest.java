/*
 * Uses a stack of three field_8469 items on a cow three times. The use passes once with
 * method_7217(true) set on the cow and once with the player a spectator. With the player back to
 * normal, it succeeds, consumes one of the three, and places ModDrinks.MILK_BOTTLE in inventory
 * slot 1.
 */
package com.example.fueltraits.drink;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1430;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class MilkBottlingTest {
    @Test void milksAnAdultCowNotACalfNorForASpectator() throws Throwable {
        StandInLoader.invoke(MilkBottlingTest.class.getName(), "milk");
    }

    static void milk() {
        class_3222 player = ExampleHost.get().join("Milker");
        class_1430 cow = new class_1430(ExampleHost.get().world);
        class_1268 hand = class_1268.field_5808;
        player.method_6122(hand, new class_1799(class_1802.field_8469, 3));
        cow.method_7217(true);
        assertEquals(class_1269.field_5811, player.method_7287(cow, hand));
        cow.method_7217(false);
        player.setSpectator(true);
        assertEquals(class_1269.field_5811, player.method_7287(cow, hand));
        player.setSpectator(false);
        assertEquals(class_1269.field_5812, player.method_7287(cow, hand));
        assertEquals(2, player.method_5998(hand).method_7947());
        assertTrue(player.method_31548().method_5438(1).method_31574(ModDrinks.MILK_BOTTLE));
    }
}
