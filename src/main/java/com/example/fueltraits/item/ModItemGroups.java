/*
 * Adds the drinks and food items to one item group through a callback on Fabric's
 * entry-modification event for that group. Drinks go in first, then each family of related foods
 * is placed right after an existing anchor item in the order written. Several anchors are items
 * whose food values FoodBalance also changes.
 */
package com.example.fueltraits.item;

import com.example.fueltraits.drink.ModDrinks;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1802;
import net.minecraft.class_7706;

public final class ModItemGroups {
    private ModItemGroups() {
    }

    public static void register() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(content -> {
            // Passes each value of ModDrinks.items() to method_45421, so drinks appear in that
            // map's iteration order. The keys are unused.
            ModDrinks.items().values().forEach(content::method_45421);
            // addAfter inserts the listed items directly after the anchor in argument order, so
            // PUMPKIN_SLICE comes first and ROTTEN_PUMPKIN_SLICE last.
            content.addAfter(class_1802.field_8497,
                    ModItems.PUMPKIN_SLICE,
                    ModItems.BAKED_PUMPKIN_SLICE,
                    ModItems.SMOKED_PUMPKIN_SLICE,
                    ModItems.BURNT_PUMPKIN_SLICE,
                    ModItems.ROTTEN_PUMPKIN_SLICE
            );
            // Six apple variants follow their anchor, with the burnt and rotten forms last, as in
            // the pumpkin group.
            content.addAfter(class_1802.field_8279,
                    ModItems.BAKED_APPLE,
                    ModItems.SMOKED_APPLE,
                    ModItems.CHOCOLATE_APPLE,
                    ModItems.CARAMELIZED_APPLE,
                    ModItems.BURNT_APPLE,
                    ModItems.ROTTEN_APPLE
            );
            // The carrot group puts the salad after the spoiled forms, and the beet group below
            // follows the same order.
            content.addAfter(class_1802.field_8179,
                    ModItems.BAKED_CARROT,
                    ModItems.SMOKED_CARROT,
                    ModItems.BURNT_CARROT,
                    ModItems.ROTTEN_CARROT,
                    ModItems.CARROT_SALAD
            );
            content.addAfter(class_1802.field_8186,
                    ModItems.BAKED_BEET,
                    ModItems.SMOKED_BEET,
                    ModItems.BURNT_BEET,
                    ModItems.ROTTEN_BEET,
                    ModItems.BEET_SALAD
            );
            // The four meat groups share the same smoked, honey and berry order, each after its
            // own anchor.
            content.addAfter(class_1802.field_8544,
                    ModItems.SMOKED_CHICKEN,
                    ModItems.HONEY_CHICKEN,
                    ModItems.BERRY_CHICKEN
            );
            content.addAfter(class_1802.field_8176,
                    ModItems.SMOKED_BEEF,
                    ModItems.HONEY_BEEF,
                    ModItems.BERRY_BEEF
            );
            content.addAfter(class_1802.field_8261,
                    ModItems.SMOKED_PORKCHOP,
                    ModItems.HONEY_PORKCHOP,
                    ModItems.BERRY_PORKCHOP
            );
            content.addAfter(class_1802.field_8347,
                    ModItems.SMOKED_MUTTON,
                    ModItems.HONEY_MUTTON,
                    ModItems.BERRY_MUTTON
            );
            content.addAfter(class_1802.field_8752,
                    ModItems.SMOKED_RABBIT,
                    ModItems.HONEY_RABBIT,
                    ModItems.BERRY_RABBIT
            );
            // Fish get only a smoked form, each added after its own anchor.
            content.addAfter(class_1802.field_8373,
                    ModItems.SMOKED_COD
            );
            content.addAfter(class_1802.field_8509,
                    ModItems.SMOKED_SALMON
            );
            // The anchor field_8423 is also given new food values in FoodBalance. The ten cookies
            // follow it in the order listed.
            content.addAfter(class_1802.field_8423,
                    ModItems.PLAIN_COOKIE,
                    ModItems.APPLE_COOKIE,
                    ModItems.CARROT_COOKIE,
                    ModItems.BERRY_COOKIE,
                    ModItems.GLOW_BERRY_COOKIE,
                    ModItems.CHORUS_COOKIE,
                    ModItems.FROSTED_COOKIE,
                    ModItems.HONEY_COOKIE,
                    ModItems.WATERMELON_COOKIE,
                    ModItems.PUMPKIN_COOKIE
            );
            // Pies follow field_8741, another item that FoodBalance changes.
            content.addAfter(class_1802.field_8741,
                    ModItems.APPLE_PIE,
                    ModItems.APPLE_CARROT_PIE,
                    ModItems.BERRY_PIE,
                    ModItems.CARROT_PIE,
                    ModItems.CHOCOLATE_PIE,
                    ModItems.GLOW_BERRY_PIE,
                    ModItems.POTATO_PIE,
                    ModItems.SWEET_PIE,
                    ModItems.WATERMELON_PIE,
                    ModItems.CHORUS_PIE
            );
            // Soups follow field_8515, which FoodBalance also changes.
            content.addAfter(class_1802.field_8515,
                    ModItems.VEGETABLE_STEW,
                    ModItems.PUMPKIN_SOUP,
                    ModItems.RAMEN,
                    ModItems.MILK_SOUP,
                    ModItems.FISH_SOUP
            );
            // Meat stews follow field_8308, which FoodBalance also changes.
            content.addAfter(class_1802.field_8308,
                    ModItems.PORK_STEW,
                    ModItems.CHICKEN_STEW,
                    ModItems.BEEF_STEW,
                    ModItems.MUTTON_STEW
            );
        });
    }
}
