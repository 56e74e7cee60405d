/*
 * The contract for furnaces that track the fuel profile of their burning fuel and hold a store of
 * additive. The profile hooks are split into a capture step and a refresh step, and the additive
 * store has insert, extract and consume operations bounded by getAdditiveCapacity.
 */
package com.example.fueltraits.furnace;

import com.example.fueltraits.fuel.FuelProfile;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public interface FuelAwareFurnace {
    int MAX_ADDITIVE_COUNT = 64;

    FuelProfile fueltraits$getActiveFuelProfile();

    int fueltraits$getRemainingFuelTicks();

    void fueltraits$captureFuelBeforeTick();

    void fueltraits$refreshFuelProfileIfConsumed();

    void fueltraits$clearFuelProfile();

    boolean fueltraits$hasAdditive();

    @Nullable class_2960 fueltraits$getAdditiveType();

    class_1799 fueltraits$getAdditiveStack();

    int fueltraits$getAdditiveCount();

    /**
     * With nothing stored the capacity is 64. Otherwise it is the smaller of 64 and method_7914 on
     * the stored stack, so a stored stack reporting 16 gives 16.
     */
    default int fueltraits$getAdditiveCapacity() {
        class_1799 stored = fueltraits$getAdditiveStack();
        return stored.method_7960() ? MAX_ADDITIVE_COUNT : Math.min(MAX_ADDITIVE_COUNT, stored.method_7914());
    }

    boolean fueltraits$insertOneAdditive(class_1799 stack, class_2960 type);

    class_1799 fueltraits$extractAllAdditive();

    boolean fueltraits$consumeAdditive(class_2960 type, int count);
}
