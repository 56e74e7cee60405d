/*
 * Holds the current list of additive definitions and maps a stack to the id of the first
 * definition that matches it. HONEY is the id that the interaction and effects code treat
 * specially.
 */
package com.example.fueltraits.additive;

import com.example.fueltraits.FuelTraitsMod;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class FurnaceAdditiveManager {
    public static final class_2960 HONEY = FuelTraitsMod.id("honey");

    public static boolean isHoney(class_2960 type) { return HONEY.equals(type); }

    /**
     * Declared volatile and always replaced as a whole list, so a thread calling resolve sees
     * either the old list or the new one, never a partial mix.
     */
    private static volatile List<FurnaceAdditiveDefinition> DEFINITIONS = List.of();

    private FurnaceAdditiveManager() {}

    /**
     * Sorting by id string makes "first match wins" in resolve independent of load order. For
     * example, "fueltraits:berries" is checked before "fueltraits:sugar".
     */
    public static void replaceDefinitions(List<FurnaceAdditiveDefinition> definitions) {
        DEFINITIONS = definitions.stream()
            .sorted(Comparator.comparing(definition -> definition.id().toString()))
            .toList();
    }

    public static Optional<class_2960> resolve(class_1799 stack) {
        if (stack.method_7960()) return Optional.empty();
        class_2960 found = null;
        // The first matching definition wins; further matches are only reported
        for (FurnaceAdditiveDefinition definition : DEFINITIONS) {
            if (!definition.matches(stack)) continue;
            // Overlapping definitions are logged on every resolve call, and the id that sorts
            // first is kept.
            if (found != null) {
                FuelTraitsMod.LOGGER.warn("Item {} belongs to multiple additive types: {} and {}",
                    stack.method_7909(), found, definition.id());
                continue;
            }
            found = definition.id();
        }
        return Optional.ofNullable(found);
    }
}
