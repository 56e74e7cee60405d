/*
 * Sets new hunger and saturation values for fourteen items by changing their default food
 * component during Fabric's default item component modification event. register adds one MODIFY
 * callback. For each item, that callback calls set, which reads the item's current food component
 * and builds a new one from the given numbers plus the old always-eat flag.
 */
package com.example.fueltraits.food;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

public final class FoodBalance {
    private FoodBalance() {
    }

    public static void register() {
        DefaultItemComponentEvents.MODIFY.register(context -> {
            set(context, class_1802.field_16998, 2, 0.8F);
            set(context, class_1802.field_28659, 2, 1.2F);
            set(context, class_1802.field_8233, 4, 3.2F);
            set(context, class_1802.field_8551, 1, 1.0F);
            set(context, class_1802.field_8429, 2, 0.8F);
            set(context, class_1802.field_8209, 2, 1.2F);
            set(context, class_1802.field_8846, 1, 0.4F);
            set(context, class_1802.field_8208, 7, 9.0F);
            set(context, class_1802.field_8515, 7, 9.6F);
            set(context, class_1802.field_8308, 14, 16.0F);
            set(context, class_1802.field_8423, 2, 0.8F);
            set(context, class_1802.field_8741, 8, 6.0F);
            set(context, class_1802.field_20417, 6, 3.0F);
            set(context, class_1802.field_8680, 2, 1.0F);
        });
    }

    // Replaces the default food component, keeping the item's original "can always eat" flag.
    private static void set(DefaultItemComponentEvents.ModifyContext context, class_1792 item, int hunger, float saturation) {
        // Reads the food component the item carries before this change. A null result means the
        // item had no such component.
        class_4174 original = item.method_57347().method_58694(class_9334.field_50075);
        // Guards against items without a food component: they get false instead of a null
        // dereference, so set can also turn a non-food item into food.
        boolean alwaysEat = original != null && original.comp_2493();
        // The replacement is built only from the three constructor arguments shown, so two items
        // given the same numbers end up with matching components apart from their flag.
        context.modify(item, builder -> builder.method_57840(
                class_9334.field_50075,
                new class_4174(hunger, saturation, alwaysEat)));
    }
}
