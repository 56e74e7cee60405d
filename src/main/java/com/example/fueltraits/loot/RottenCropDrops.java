/*
 * Appends one extra pool to the builtin carrot and beetroot block loot tables. The pool gives a 2%
 * chance of a rotten carrot or rotten beet on top of the normal drops, and only when the broken
 * crop is at its mature age.
 */
package com.example.fueltraits.loot;

import com.example.fueltraits.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_212;
import net.minecraft.class_219;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_4559;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;

public final class RottenCropDrops {
	private static final float ROTTEN_CROP_CHANCE = 0.02F;
	private static final class_2960 CARROTS_LOOT_TABLE =
		class_2960.method_60655("minecraft", "blocks/carrots");
	private static final class_2960 BEETROOTS_LOOT_TABLE =
		class_2960.method_60655("minecraft", "blocks/beetroots");

	private RottenCropDrops() {
	}

	public static void register() {
		LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
			// Returning early for sources that are not builtin leaves every such table without the
			// rotten-crop pool.
			if (!source.isBuiltin()) {
				return;
			}

			class_2960 id = key.method_29177();

			if (id.equals(CARROTS_LOOT_TABLE)) {
				// The mature age is 7 for carrots and 3 for beetroots, so a crop broken at any
				// lower age never meets the pool's block state condition.
				addRottenCrop(tableBuilder, class_2246.field_10609, class_2741.field_12550, 7, ModItems.ROTTEN_CARROT);
			} else if (id.equals(BEETROOTS_LOOT_TABLE)) {
				addRottenCrop(tableBuilder, class_2246.field_10341, class_2741.field_12497, 3, ModItems.ROTTEN_BEET);
			}
		});
	}

	private static void addRottenCrop(
		class_52.class_53 tableBuilder,
		class_2248 crop,
		class_2758 ageProperty,
		int matureAge,
		class_1792 rottenItem
	) {
		// The pool only rolls for fully grown crops, and then only by chance
		class_55.class_56 pool = class_55.method_347()
			.method_352(class_44.method_32448(1.0F))
			.method_351(class_77.method_411(rottenItem))
			.method_356(
				class_212.method_900(crop)
					.method_22584(class_4559.class_4560.method_22523()
						.method_22524(ageProperty, matureAge))
			)
			.method_356(class_219.method_932(ROTTEN_CROP_CHANCE));

		// Adding a new pool leaves the table's existing pools intact, so the rotten item is an
		// extra drop from a single roll. At 0.02, a mature harvest yields it about once in 50
		// breaks.
		tableBuilder.method_336(pool);
	}
}
