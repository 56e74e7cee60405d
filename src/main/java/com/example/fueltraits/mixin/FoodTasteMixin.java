/*
 * Inside method_62831, the food value passed to the hunger call is swapped for
 * TasteSystem.adjustFood's result for this eater and stack. The rest of method_62831 runs
 * unchanged, and the original call is still made exactly once.
 */
package com.example.fueltraits.mixin;

import com.example.fueltraits.taste.TasteSystem;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_10124;
import net.minecraft.class_1309;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_4174.class)
public abstract class FoodTasteMixin {
    @WrapOperation(method = "method_62831", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1702;method_7579(Lnet/minecraft/class_4174;)V"))
    private void fueltraits$personalNutrition(class_1702 hunger, class_4174 food, Operation<Void> original, class_1937 world, class_1309 eater, class_1799 stack, class_10124 consumable) {
        original.call(hunger, TasteSystem.adjustFood(food, eater, stack));
    }
}
