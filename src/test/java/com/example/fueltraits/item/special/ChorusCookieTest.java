/*
 * Checks chorus cookie jumps along +z. Each case gets a new class_3218 with one player at x 0.5, y
 * 64. fill sets the column at x 0, y 60 to 70 over a z range. eat eats one cookie and returns the
 * z of each field_14890 sound. jumps shows a landing at 4.5 with a furnace at z 6 and water at z
 * 5. limits shows no jump with z 1 to 7 filled, a stop at 47.5 when starting from 44.5, and a stop
 * at 5.0 once method_11969(10.0) is set.
 */
package com.example.fueltraits.item.special;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.fueltraits.item.ModItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5455;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class ChorusCookieTest {
    @Test
    void eatingJumpsToTheFarthestFreeDrySpotAheadWithTwoSounds() throws Throwable {
        StandInLoader.invoke(ChorusCookieTest.class.getName(), "jumps");
    }

    @Test
    void noJumpPastTheBorderIntoUnloadedChunksOrWhenNothingFits() throws Throwable {
        StandInLoader.invoke(ChorusCookieTest.class.getName(), "limits");
    }

    /** An eater at 0.5, 64, z facing +z in a new world (chunks -2..2 loaded). */
    private static class_3222 eater(double z) {
        var host = ExampleHost.get();
        // A new world for each eater, so blocks and sounds from one case never show up in another.
        class_3218 world = new class_3218(host.server, class_5455.STATIC, host.recipes, host.world.method_61269(),
                host.world.method_59547());
        class_3222 eater = new class_3222(world, java.util.UUID.randomUUID(), "CookieEater");
        world.method_18213(eater);
        eater.method_5859(0.5, 64, z);
        return eater;
    }

    private static void fill(class_3222 eater, class_2248 block, int z1, int z2) {
        for (int z = z1; z <= z2; z++)
            for (int y = 60; y <= 70; y++)
                eater.method_73183().method_8652(new class_2338(0, y, z), block.method_9564(), 3);
    }

    /** The chorus sounds' z after eating a cookie. */
    private static List<Double> eat(class_3222 eater) {
        ModItems.CHORUS_COOKIE.method_7861(new class_1799(ModItems.CHORUS_COOKIE), eater.method_73183(), eater);
        // Only sounds of effect field_14890 are kept. In jumps they are the start z 0.5 and the
        // landing z 4.5.
        return eater.method_73183().emitted().stream().filter(sound -> sound.effect() == class_3417.field_14890)
                .map(sound -> sound.z()).toList();
    }

    static void jumps() {
        var eater = eater(0.5);
        fill(eater, class_2246.FURNACE, 6, 6);
        fill(eater, class_2246.field_10382, 5, 5);
        // The furnace fills z 6 and the water fills z 5, so the landing is the block at z 4,
        // centred at 4.5.
        assertEquals(List.of(0.5, 4.5), eat(eater));
        assertEquals(4.5, eater.method_23321());
    }

    static void limits() {
        var walled = eater(0.5);
        fill(walled, class_2246.FURNACE, 1, 7);
        // With z 1 to 7 filled, no sound is emitted and z stays 0.5.
        assertEquals(List.of(), eat(walled));
        assertEquals(0.5, walled.method_23321());
        // Starting from 44.5, the jump stops at 47.5, the last block of chunk z 2, which spans
        // blocks 32 to 47.
        var edge = eater(44.5);
        eat(edge);
        assertEquals(47.5, edge.method_23321()); // chunk z 3 is not loaded
        var bordered = eater(0.5);
        // After method_11969(10.0) on the world's method_8621, the eater ends at 5.0, not at a
        // block centre like the other landings.
        bordered.method_73183().method_8621().method_11969(10.0);
        eat(bordered);
        assertEquals(5.0, bordered.method_23321());
    }
}
