/*
 * Pairs KitchenScreenHandler.TYPE with the KitchenScreen constructor and passes kitchen book
 * replies to the screen currently in field_1755, but only when that screen is a KitchenScreen.
 * Otherwise the reply is discarded. It also adds two translated tooltip lines to any stack
 * ModDrinks.contains accepts.
 */
package com.example.fueltraits.client.drink;

import com.example.fueltraits.drink.KitchenBookData;
import com.example.fueltraits.drink.KitchenScreenHandler;
import com.example.fueltraits.drink.ModDrinks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3929;
import net.minecraft.class_437;

/**
 * Kitchen screen wiring and item labels.
 */
@Environment(EnvType.CLIENT)
public final class KitchenClient {

    private KitchenClient() {
    }

    public static void register() {
        class_3929.method_17542(KitchenScreenHandler.TYPE, KitchenScreen::new);

        ClientPlayNetworking.registerGlobalReceiver(KitchenBookData.Reply.ID, (payload, context) -> {
            class_437 screen = context.client().field_1755;
            if (screen instanceof KitchenScreen kitchen) {
                kitchen.accept(payload);
            }
        });

        // Usage hints on kitchen drinks.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!ModDrinks.contains(stack)) {
                return;
            }
            // MILK_BOTTLE gets its own hint key and every other kitchen drink shares item_hint;
            // the hint and the bottle_return line are styled with different class_124 values.
            lines.add(class_2561.method_43471(stack.method_31574(ModDrinks.MILK_BOTTLE)
                    ? "kitchen.fueltraits.milk_hint" : "kitchen.fueltraits.item_hint")
                    .method_27692(class_124.field_1080));
            lines.add(class_2561.method_43471("kitchen.fueltraits.bottle_return")
                    .method_27692(class_124.field_1063));
        });
    }
}
