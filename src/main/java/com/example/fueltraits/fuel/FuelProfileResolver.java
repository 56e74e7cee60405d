/*
 * Builds a FuelProfile for a stack by combining its item id with the trait and heat lookups from
 * the two managers. A stack for which method_7960 is true returns EMPTY.
 */
package com.example.fueltraits.fuel;

import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class FuelProfileResolver {
    private FuelProfileResolver() {
    }

    public static FuelProfile resolve(class_1799 stack) {
        if (stack.method_7960()) {
            return FuelProfile.EMPTY;
        }

        class_2960 source = class_7923.field_41178.method_10221(stack.method_7909());
        // Both lookups read the managers' current definitions, so the profile reflects whatever
        // was last loaded.
        Set<class_2960> traits = FuelTraitManager.resolveTraits(stack);
        HeatLevel heat = FuelHeatManager.resolve(stack);
        return new FuelProfile(source, traits, heat);
    }
}
