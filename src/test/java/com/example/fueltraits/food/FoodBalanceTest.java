/*
 * Checks the food component on two vanilla items: 14 and 16.0 for field_8308, and 4 and 3.2 with
 * the last flag true for field_8233. A fresh eater at food level 0 then ends at exactly 14 after
 * eating field_8308.
 */
package com.example.fueltraits.food;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4174;
import net.minecraft.class_746;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class FoodBalanceTest {
    @Test
    void vanillaFoodsCarryTheNewValuesKeepAlwaysEatAndGiveThem() throws Throwable {
        StandInLoader.invoke(FoodBalanceTest.class.getName(), "rebalance");
    }

    static void rebalance() {
        var host = ExampleHost.get();
        class_1799 stew = new class_1799(class_1802.field_8308);
        assertEquals(new class_4174(14, 16.0F, false), stew.method_58694(class_9334.field_50075));
        assertEquals(new class_4174(4, 3.2F, true), new class_1799(class_1802.field_8233).method_58694(class_9334.field_50075));
        // No taste profile: exactly the new nutrition.
        var eater = new class_746(host.world, java.util.UUID.randomUUID(), "StewEater");
        // The food level starts at 0, so the final level equals the nutrition gained.
        eater.method_7344().method_7580(0);
        class_1802.field_8308.method_7861(stew, host.world, eater);
        assertEquals(14, eater.method_7344().method_7586());
    }
}
