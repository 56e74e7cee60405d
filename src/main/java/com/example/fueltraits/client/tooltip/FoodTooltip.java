/*
 * Adds food information to item tooltips on the client in two halves that share one gate. wrap
 * swaps a stack's tooltip data for a FoodTooltipData that keeps the old data inside it. The
 * callbacks installed by register turn that data into the icon component and append text lines.
 * Both halves first resolve a food value with baseFood and skip the stack when it is null or when
 * visible returns false.
 */
package com.example.fueltraits.client.tooltip;

import com.example.fueltraits.client.taste.TasteClient;
import com.example.fueltraits.item.ModItems;
import com.example.fueltraits.teleport.ChorusPieTeleport;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_4174;
import net.minecraft.class_5632;
import net.minecraft.class_9334;

/** Registers the food tooltip callbacks. */
@Environment(EnvType.CLIENT)
public final class FoodTooltip {
    private FoodTooltip() {
    }

    public static void register() {
        // Returns null for any data that is not FoodTooltipData, so other registered factories
        // still handle it.
        TooltipComponentCallback.EVENT.register(data ->
                data instanceof FoodTooltipData food ? new FoodTooltipComponent(food) : null);
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            class_4174 food = baseFood(stack);
            // This is the same check wrap makes, so these text lines appear only on stacks that
            // also get the icon rows.
            if (food == null || !visible(stack)) {
                return;
            }
            if (stack.method_31574(ModItems.CHORUS_PIE)) {
                lines.add(class_2561.method_43469("tooltip.fueltraits.chorus_pie", ChorusPieTeleport.RANGE)
                        .method_27692(class_124.field_1076));
            }
            TasteClient.tooltip(stack, food, lines);
            // Lines are appended in a fixed order: the chorus pie line, then the taste lines, then
            // the cake slice line.
            if (stack.method_31574(class_1802.field_17534)) {
                lines.add(class_2561.method_43471("taste.fueltraits.cake_slice")
                        .method_27692(class_124.field_1080));
            }
        });
    }

    /**
     * Two items get fixed values instead of the stack's own component. For every other stack the
     * result is that component, which may be null.
     */
    public static class_4174 baseFood(class_1799 stack) {
        if (stack.method_31574(class_1802.field_17534)) {
            return new class_4174(2, 0.4F, false);
        }
        if (stack.method_31574(class_1802.field_8103)) {
            return new class_4174(0, 0.0F, true);
        }
        return stack.method_58694(class_9334.field_50075);
    }

    private static boolean visible(class_1799 stack) {
        return stack.method_58695(class_9334.field_56400, class_10712.field_56318)
                .method_67214(class_9334.field_50075);
    }

    public static Optional<class_5632> wrap(class_1799 stack, Optional<class_5632> original) {
        class_4174 food = baseFood(stack);
        // Data that is already FoodTooltipData is returned as is, so a stack is never wrapped
        // twice.
        if (food == null || !visible(stack) || original.orElse(null) instanceof FoodTooltipData) {
            return original;
        }
        return Optional.of(new FoodTooltipData(
                TasteClient.adjustedFood(stack, food), original, TasteClient.detailsHeld()));
    }
}
