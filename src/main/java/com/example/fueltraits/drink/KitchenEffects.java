/*
 * Plays the ambient particles and sound of a working kitchen and a sound when a batch finishes,
 * using world time to thin them out.
 */
package com.example.fueltraits.drink;

import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class KitchenEffects {
    private KitchenEffects() {
    }

    public static void working(class_3218 world, class_2338 pos, boolean heated, boolean milk) {
        if (world.method_8510() % (heated ? 6 : 12) != 0) {
            return;
        }
        class_2400 particle = milk ? class_2398.field_11204 : class_2398.field_11241;
        world.method_65096(particle, pos.method_10263() + 0.5D, pos.method_10264() + 0.45D, pos.method_10260() + 0.5D,
                heated ? 4 : 2, 0.22D, 0.10D, 0.22D, 0.005D);
        // This line is reached only on ticks divisible by 6, so the sound plays when the time is a
        // multiple of 120: tick 40 fails the first gate, while tick 120 passes both.
        if (heated && world.method_8510() % 40 == 0) {
            world.method_8396(null, pos, class_3417.field_15065, class_3419.field_15245,
                    0.15F, 0.7F);
        }
    }

    public static void finished(class_3218 world, class_2338 pos) {
        world.method_8396(null, pos, class_3417.field_14978, class_3419.field_15245,
                0.55F, 1.15F);
    }
}
