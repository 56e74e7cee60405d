/*
 * Registers an entity-use callback that trades a held class_1802.field_8469 stack, the same item
 * every ModDrinks entry leaves behind after use, for a ModDrinks.MILK_BOTTLE when used on a
 * class_1430 entity that passes the spectator and method_6109 checks.
 */
package com.example.fueltraits.drink;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1430;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;

public final class MilkBottling {
	private MilkBottling() {}
	public static void register() {
		UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
			if (player.method_7325() || !(entity instanceof class_1430 cow) || cow.method_6109()) {
				// Each non-matching case returns field_5811, while a match returns field_5812 on
				// both sides.
				return class_1269.field_5811;
			}
			class_1799 held = player.method_5998(hand);
			if (!held.method_31574(class_1802.field_8469)) {
				return class_1269.field_5811;
			}
			// The stack exchange and the sound happen only on the server side, although the client
			// also reports field_5812.
			if (!world.method_8608()) {
				player.method_6122(hand, class_5328.method_30012(held, player, ModDrinks.MILK_BOTTLE.method_7854()));
				world.method_43128(null, cow.method_23317(), cow.method_23318(), cow.method_23321(),
						class_3417.field_14691, class_3419.field_15248, 1.0F, 1.0F);
			}
			return class_1269.field_5812;
		});
	}
}
