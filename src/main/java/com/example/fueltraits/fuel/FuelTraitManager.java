/*
 * Keeps the loaded trait definitions and, for a stack, collects the id of each definition it
 * matches. The definition list is replaced as a whole, in the same way as for heat definitions.
 */
package com.example.fueltraits.fuel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class FuelTraitManager {
    private static volatile List<FuelTraitDefinition> DEFINITIONS = List.of();

    private FuelTraitManager() {
    }

    /**
     * Copying stores an immutable list, so later edits to the argument have no effect, and a null
     * element throws.
     */
    public static void replaceDefinitions(List<FuelTraitDefinition> definitions) {
        DEFINITIONS = List.copyOf(definitions);
    }

    public static Set<class_2960> resolveTraits(class_1799 stack) {
        if (stack.method_7960()) {
            return Set.of();
        }

        Set<class_2960> traits = new HashSet<>();
        for (FuelTraitDefinition definition : DEFINITIONS) {
            if (definition.matches(stack)) {
                traits.add(definition.id());
            }
        }

        // Returns an immutable set. Two definitions with the same id add it once.
        return Set.copyOf(traits);
    }
}
