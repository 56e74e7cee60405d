/*
 * Spawns particles just above a furnace when an additive is inserted or removed, with the particle
 * style chosen by additive id. Honey emits two bursts; sugar, cocoa and berries emit one each. Any
 * other id produces no particles.
 */
package com.example.fueltraits.additive;

import com.example.fueltraits.FuelTraitsMod;

import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2392;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

public final class FurnaceAdditiveEffects {
    private static final class_2960 SUGAR = FuelTraitsMod.id("sugar");
    private static final class_2960 COCOA = FuelTraitsMod.id("cocoa");
    private static final class_2960 BERRIES = FuelTraitsMod.id("berries");
    private static final class_2390 COCOA_DUST = new class_2390(0x7A3E1D, 0.85f);
    private static final class_2390 SUGAR_DUST = new class_2390(0xFFF8E9, 0.65f);
    private static final class_2390 HONEY_SPLASH = new class_2390(0xFFC24B, 0.65f);

    private FurnaceAdditiveEffects() {}

    public static void play(class_3218 world, class_2338 pos, class_2960 type, boolean removing) {
        // Removal shows more particles than insertion. Honey's second burst uses count / 2, which
        // is 10 when removing and 6 when inserting.
        int count = removing ? 20 : 12;
        // Centred on the block in x and z, and placed just above its top face in y.
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 1.05;
        double z = pos.method_10260() + 0.5;
        // Honey is detected through FurnaceAdditiveManager.isHoney, so it follows the manager's
        // HONEY id rather than a local constant.
        if (FurnaceAdditiveManager.isHoney(type)) {
            emit(world, class_2398.field_20535, x, y, z, count, 0.04);
            emit(world, HONEY_SPLASH, x, y, z, count / 2, 0.06);
        } else if (SUGAR.equals(type)) {
            emit(world, SUGAR_DUST, x, y, z, count, 0.04);
        } else if (COCOA.equals(type)) {
            emit(world, COCOA_DUST, x, y, z, count, 0.04);
        } else if (BERRIES.equals(type)) {
            // Berries use a class_2392 effect built from a stack of class_1802.field_16998, with a
            // faster speed of 0.08.
            emit(world, new class_2392(class_2398.field_11218, class_1802.field_16998.method_7854()), x, y, z, count, 0.08);
        }
    }

    /**
     * Every burst shares the same 0.22/0.1/0.22 spread around the point; only the count and the
     * speed differ between additives.
     */
    private static void emit(class_3218 world, class_2394 effect, double x, double y, double z, int count, double speed) {
        world.method_65096(effect, x, y, z, count, 0.22, 0.1, 0.22, speed);
    }
}
