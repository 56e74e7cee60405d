/*
 * Carries the food value the icons show, the tooltip data it replaced (possibly empty) and whether
 * exact numbers are shown. The constructor rejects null food or a null Optional.
 */
package com.example.fueltraits.client.tooltip;

import java.util.Objects;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4174;
import net.minecraft.class_5632;

/** Prepared client-only food tooltip payload. */
@Environment(EnvType.CLIENT)
public record FoodTooltipData(
        class_4174 food, Optional<class_5632> original, boolean details
) implements class_5632 {
    public FoodTooltipData {
        Objects.requireNonNull(food);
        Objects.requireNonNull(original);
    }
}
