/*
 * Replaces stacks matching class_1802.field_8279 in the drops of the oak and dark oak leaves loot
 * tables with ModItems.ROTTEN_APPLE at the same count, at a 15% chance per stack; other tables and
 * stacks pass through untouched.
 */
package com.example.fueltraits.loot;

import com.example.fueltraits.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

public final class RottenAppleDrops {
	private static final float ROTTEN_APPLE_REPLACEMENT_CHANCE = 0.15F;
	private static final class_2960 OAK_LEAVES_LOOT_TABLE = class_2960.method_60655("minecraft", "blocks/oak_leaves");
	private static final class_2960 DARK_OAK_LEAVES_LOOT_TABLE = class_2960.method_60655("minecraft", "blocks/dark_oak_leaves");

	private RottenAppleDrops() {
	}

	public static void register() {
		LootTableEvents.MODIFY_DROPS.register((entry, context, drops) -> {
			boolean isAppleLeaves = entry.method_40226(OAK_LEAVES_LOOT_TABLE) || entry.method_40226(DARK_OAK_LEAVES_LOOT_TABLE);

			if (!isAppleLeaves) {
				return;
			}

			for (int i = 0; i < drops.size(); i++) {
				class_1799 stack = drops.get(i);

				if (!stack.method_31574(class_1802.field_8279)) {
					continue;
				}

				// One roll per stack, so a whole stack rots or stays together: a roll of 0.12 is
				// below 0.15 and replaces it, while 0.15 or more keeps the original.
				float roll = context.method_294().method_43057();
				if (roll >= ROTTEN_APPLE_REPLACEMENT_CHANCE) {
					continue;
				}

				class_1799 rottenApple = new class_1799(ModItems.ROTTEN_APPLE, stack.method_7947());
				drops.set(i, rottenApple);
			}
		});
	}
}
