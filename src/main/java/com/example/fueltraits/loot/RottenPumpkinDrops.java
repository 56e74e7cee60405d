/*
 * Lets each pumpkin slice in the pumpkin block's drops rot on its own at a 2% chance. A stack that
 * partly rots is split into a fresh stack and a rotten stack, with the rotten one placed right
 * after it.
 */
package com.example.fueltraits.loot;

import com.example.fueltraits.item.ModItems;

import java.util.ListIterator;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class RottenPumpkinDrops {
	private static final float REPLACEMENT_CHANCE = 0.02F;
	private static final class_2960 PUMPKIN_LOOT_TABLE = class_2960.method_60655("minecraft", "blocks/pumpkin");

	private RottenPumpkinDrops() {
	}

	public static void register() {
		LootTableEvents.MODIFY_DROPS.register((entry, context, drops) -> {
			if (!entry.method_40226(PUMPKIN_LOOT_TABLE)) {
				return;
			}

			for (ListIterator<class_1799> iterator = drops.listIterator(); iterator.hasNext();) {
				class_1799 stack = iterator.next();
				if (stack.method_7960() || !stack.method_31574(ModItems.PUMPKIN_SLICE)) {
					continue;
				}

				int rottenCount = 0;
				// Rolls once per item in the stack: for 5 slices with two rolls below 0.02,
				// rottenCount is 2 and freshCount later becomes 3.
				for (int usedSlices = 0; usedSlices < stack.method_7947(); usedSlices++) {
					if (context.method_294().method_43057() < REPLACEMENT_CHANCE) {
						rottenCount++;
					}
				}

				if (rottenCount == 0) {
					continue;
				}

				int freshCount = stack.method_7947() - rottenCount;
				class_1799 rottenStack = new class_1799(ModItems.ROTTEN_PUMPKIN_SLICE, rottenCount);

				if (freshCount == 0) {
					iterator.set(rottenStack);
				} else {
					iterator.set(stack.method_46651(freshCount));
					// ListIterator.add inserts before the cursor, so the loop's next call moves
					// past the new rotten stack instead of visiting it again.
					iterator.add(rottenStack);
				}
			}
		});
	}
}
