/*
 * Holds the loaded heat definitions and maps a stack to the strongest level among all definitions
 * it matches. replaceDefinitions swaps in a whole new list. resolve reads whichever list is
 * current and logs a warning when a stack hits more than one definition.
 */
package com.example.fueltraits.fuel;

import com.example.fueltraits.FuelTraitsMod;

import java.util.List;

import net.minecraft.class_1799;

public final class FuelHeatManager {
    /**
     * Being volatile, with whole-list replacement, means a reader sees either the old list or the
     * new one, never one half-built.
     */
    private static volatile List<FuelHeatDefinition> DEFINITIONS = List.of();

    private FuelHeatManager() {
    }

    public static void replaceDefinitions(List<FuelHeatDefinition> definitions) {
        DEFINITIONS = List.copyOf(definitions);
    }

    public static HeatLevel resolve(class_1799 stack) {
        if (stack.method_7960()) {
            return HeatLevel.NONE;
        }

        // An unmatched stack stays NONE. For example, a stack matching LOW and HIGH gets HIGH.
        // Only a strictly greater strength replaces the current level, so equal levels keep the
        // first one seen.
        HeatLevel result = HeatLevel.NONE;
        int matches = 0;
        for (FuelHeatDefinition definition : DEFINITIONS) {
            if (!definition.matches(stack)) {
                continue;
            }

            matches++;
            if (definition.level().strength() > result.strength()) {
                result = definition.level();
            }
        }

        // The warning counts matches, not distinct levels, so two definitions with the same level
        // still trigger it.
        if (matches > 1) {
            FuelTraitsMod.LOGGER.warn("Fuel {} matches more than one heat level. Using highest level: {}", stack.method_7909(), result);
        }

        return result;
    }
}
