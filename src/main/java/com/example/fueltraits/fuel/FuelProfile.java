/*
 * An immutable snapshot of what a fuel stack gives: its source item id, the trait ids it matched
 * and its heat level. EMPTY stands for no fuel.
 */
package com.example.fueltraits.fuel;

import java.util.Set;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public record FuelProfile(@Nullable class_2960 sourceFuel, Set<class_2960> traits, HeatLevel heatLevel) {
    public static final FuelProfile EMPTY = new FuelProfile(null, Set.of(), HeatLevel.NONE);

    public FuelProfile {
        // Copies the traits so later changes to the caller's set cannot leak in. Set.copyOf throws
        // on a null set or null elements.
        traits = Set.copyOf(traits);
        // A null level becomes NONE, so the heat checks below never dereference null.
        if (heatLevel == null) {
            heatLevel = HeatLevel.NONE;
        }
    }

    public boolean hasTrait(class_2960 trait) {
        return traits.contains(trait);
    }

    public boolean hasTraits() {
        return !traits.isEmpty();
    }

    /**
     * This is an exact match: a HIGH profile is false for MEDIUM here, while hasAtLeastHeat would
     * be true.
     */
    public boolean hasHeat(HeatLevel level) {
        return this.heatLevel == level;
    }

    public boolean hasAtLeastHeat(HeatLevel level) {
        return this.heatLevel.isAtLeast(level);
    }

    @Nullable
    public class_2960 sourceFuel() {
        return sourceFuel;
    }
}
