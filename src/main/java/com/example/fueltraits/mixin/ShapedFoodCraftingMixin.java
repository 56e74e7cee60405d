/*
 * Hooks the result method of recipe type class_1869 at RETURN, mirroring FoodCraftingMixin. It
 * passes the finished result and the input's stacks from method_59989 to TasteComponents.inherit,
 * acting on the same stack object the caller receives.
 */
package com.example.fueltraits.mixin;

import com.example.fueltraits.taste.TasteComponents;

import net.minecraft.class_1799;
import net.minecraft.class_1869;
import net.minecraft.class_7225;
import net.minecraft.class_9694;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1869.class)
public abstract class ShapedFoodCraftingMixin {
    @Inject(method = "method_17727(Lnet/minecraft/class_9694;Lnet/minecraft/class_7225$class_7874;)Lnet/minecraft/class_1799;", at = @At("RETURN"))
    private void fueltraits$rememberIngredients(class_9694 input, class_7225.class_7874 registries, CallbackInfoReturnable<class_1799> cir) {
        TasteComponents.inherit(cir.getReturnValue(), input.method_59989());
    }
}
