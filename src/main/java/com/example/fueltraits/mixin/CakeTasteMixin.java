/*
 * Wraps the hunger call made when a cake slice is eaten, so TasteSystem can rescale nutrition and
 * saturation for the player and then run its after-eating logic, treating the slice as a cake item
 * stack.
 */
package com.example.fueltraits.mixin;

import com.example.fueltraits.taste.TasteSystem;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_2272;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2272.class)
public abstract class CakeTasteMixin {
    @WrapOperation(method = "method_9719", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1702;method_7585(IF)V"))
    private static void fueltraits$cakeSlice(class_1702 hunger, int amount, float modifier, Operation<Void> original, class_1936 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_1799 stack = class_1802.field_17534.method_7854();
        // Saturation is built as amount × modifier × 2, then converted back as saturation / (2 ×
        // nutrition). For example, amount 2 and modifier 0.1 give 0.4, which returns 0.1 if
        // adjustFood leaves it unchanged. Zero nutrition yields modifier 0 instead of dividing by
        // zero.
        class_4174 food = TasteSystem.adjustFood(new class_4174(amount, amount * modifier * 2.0F, false), player, stack);
        original.call(hunger, food.comp_2491(), food.comp_2491() == 0 ? 0.0F : food.comp_2492() / (2 * food.comp_2491()));
        TasteSystem.afterEating(player, stack);
    }
}
