/*
 * Tests ChorusPieTeleport in two bodies. In a world solid up to y 60, eating from a stack of two
 * pies leaves one pie and keeps the eater at y 70 until host.server.method_3748 runs. After that
 * the eater stands at y 61, within 500 of its start on both x and z. In the second body, teleport
 * is called directly with the eater at y 80 in host.world; it returns false and leaves the eater
 * in place.
 */
package com.example.fueltraits.teleport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fueltraits.item.ModItems;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5455;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class ChorusPieTeleportTest {
    @Test
    void eatingThePieMovesTheEaterOntoGroundWithinRangeAtTheTickEnd() throws Throwable {
        StandInLoader.invoke(ChorusPieTeleportTest.class.getName(), "landsOnGround");
    }

    @Test
    void withNoGroundAnywhereTheEaterStays() throws Throwable {
        StandInLoader.invoke(ChorusPieTeleportTest.class.getName(), "staysInTheAir");
    }

    static void landsOnGround() {
        ExampleHost host = ExampleHost.get();
        // A world whose ground is solid up to y 60.
        class_3218 world = new class_3218(host.server, class_5455.STATIC, host.recipes, host.world.method_61269(),
                host.world.method_59547()) {
            @Override
            public class_2680 method_8320(class_2338 pos) {
                // Every y at or below 60 answers with the FURNACE default state, whatever the x
                // and z, so there is ground under any landing spot.
                return pos.method_10264() <= 60 ? class_2246.FURNACE.method_9564() : super.method_8320(pos);
            }
        };
        class_3222 eater = new class_3222(world, UUID.randomUUID(), "PieEater");
        world.method_18213(eater);
        eater.method_5859(0.5, 70, 0.5);
        class_1799 pie = new class_1799(ModItems.CHORUS_PIE, 2);
        class_1799 left = pie.method_7909().method_7861(pie, world, eater);
        assertEquals(1, left.method_7947());
        assertEquals(70, eater.method_23318(), "the teleport waits for the end of the server tick");
        host.server.method_3748(() -> true);
        // 61 is one above the top of the solid layer at 60.
        assertEquals(61, eater.method_23318());
        assertTrue(Math.abs(eater.method_23317() - 0.5) <= 500 && Math.abs(eater.method_23321() - 0.5) <= 500);
    }

    static void staysInTheAir() {
        ExampleHost host = ExampleHost.get();
        class_3222 eater = host.join("Floating");
        eater.method_5859(0.5, 80, 0.5);
        assertFalse(ChorusPieTeleport.teleport(host.world, eater));
        assertEquals(80, eater.method_23318());
        // Only y and x are compared here; z is not checked.
        assertEquals(0.5, eater.method_23317());
    }
}
