/*
 * Hooks the return of class_1799.method_32347 and replaces its Optional result with what
 * FoodTooltip.wrap gives for this stack and the original value. The cast through Object is needed
 * because the mixin class is not a class_1799 at compile time.
 */
package com.example.fueltraits.client.mixin;

import com.example.fueltraits.client.tooltip.FoodTooltip;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_5632;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets the food tooltip wrap the stack's tooltip data.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public abstract class FoodTooltipDataMixin {

    @Inject(method = "method_32347", at = @At("RETURN"), cancellable = true)
    private void fueltraits$foodIcons(CallbackInfoReturnable<Optional<class_5632>> callback) {
        callback.setReturnValue(FoodTooltip.wrap((class_1799) (Object) this, callback.getReturnValue()));
    }
}
