/*
 * Describes a planned furnace output: the base and final result stacks, whether the result was
 * transformed, and which additive the change uses and how many units it costs.
 */
package com.example.fueltraits.furnace;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public record OutputPlan(
        class_1799 baseResult,
        class_1799 finalResult,
        boolean transformed,
        @Nullable class_2960 additiveType,
        int additiveCost
) {
    @Nullable
    public class_2960 additiveType() {
        return additiveType;
    }

    /**
     * Stands for no planned output: both results are class_1799.field_8037, nothing is
     * transformed, there is no additive and the cost is zero.
     */
    public static final OutputPlan EMPTY = new OutputPlan(
            class_1799.field_8037,
            class_1799.field_8037,
            false,
            null,
            0);
}
