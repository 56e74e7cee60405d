/*
 * Injects into method_62847 just before its call to the stack's method_57008, so
 * TasteSystem.afterEating runs after everything that precedes that call for the eater and the
 * consumed stack.
 */
package com.example.fueltraits.mixin;

import com.example.fueltraits.taste.TasteSystem;

import net.minecraft.class_10124;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_10124.class)
public abstract class FoodAllergyMixin {
    @Inject(method = "method_62847", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_57008(ILnet/minecraft/class_1309;)V"))
    private void fueltraits$allergyAfterNormalEffects(class_1937 world, class_1309 eater, class_1799 stack, CallbackInfoReturnable<class_1799> cir) {
        TasteSystem.afterEating(eater, stack);
    }
}
