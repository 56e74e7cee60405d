/*
 * Overrides method_7861 so that, after super produces the result stack, a server-side call with a
 * living user searches positions along the normalized method_5720 vector and moves the user to the
 * first that canTeleportTo accepts. canTeleportTo shifts the user's box to the candidate and tests
 * bounds, method_8621, areChunksLoaded and two final world queries. teleport then moves the user,
 * zeroes motion and field_6017, and plays a sound at both ends.
 */
package com.example.fueltraits.item.special;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;

// Unique food behavior: eating a Chorus Cookie tries to teleport the player forward in their facing direction after the normal cookie eat finishes.
//
// Candidate spots are tried from 6 blocks ahead down to 0.5 blocks in 0.5 block steps, each with a few vertical offsets;
// the first free, dry, loaded spot inside the world border is used.
public class ChorusCookieItem extends class_1792 {
	private static final double MAX_DISTANCE = 6.0;
	private static final double STEP = 0.5;
	/**
	 * Order matters: level first, then lower, then higher, so at each distance the first passing
	 * offset in this order wins. That gives 12 distances × 5 offsets = 60 candidates at most.
	 */
	private static final double[] Y_OFFSETS = {0.0, -0.5, -1.0, 0.5, 1.0};

	public ChorusCookieItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		// super runs first, so the normal eating result comes back whether or not a teleport
		// happens.
		class_1799 result = super.method_7861(stack, world, user);

		// Returns early when the world is not a class_3218 or the user fails method_5805, leaving
		// only the super result.
		if (!(world instanceof class_3218 serverWorld) || !user.method_5805()) {
			return result;
		}

		class_243 start = new class_243(user.method_23317(), user.method_23318(), user.method_23321());
		class_243 direction = user.method_5720().method_1029();

		// Tries 6.0, 5.5, …, 0.5, farthest first. Since 0.5 is exact in binary, repeated
		// subtraction hits 0.5 exactly and the loop runs 12 times.
		for (double distance = MAX_DISTANCE; distance >= STEP; distance -= STEP) {
			class_243 basePosition = start.method_1019(direction.method_1021(distance));

			for (double yOffset : Y_OFFSETS) {
				class_243 candidate = basePosition.method_1031(0.0, yOffset, 0.0);
				if (canTeleportTo(serverWorld, user, candidate)) {
					teleport(serverWorld, user, candidate);
					return result;
				}
			}
		}

		return result;
	}

	private static boolean canTeleportTo(class_3218 world, class_1309 user, class_243 target) {
		// Offsetting the current box by target minus position tests the user's own box size at the
		// candidate.
		class_238 box = user.method_5829().method_989(
			target.field_1352 - user.method_23317(),
			target.field_1351 - user.method_23318(),
			target.field_1350 - user.method_23321()
		);

		// Rejects when the box bottom is below method_31607 or its top exceeds method_31600 + 1.0.
		if (box.field_1322 < world.method_31607() || box.field_1325 > world.method_31600() + 1.0) {
			return false;
		}

		if (!world.method_8621().method_11966(box)) {
			return false;
		}

		if (!areChunksLoaded(world, box)) {
			return false;
		}

		return world.method_8587(user, box) && !world.method_22345(box);
	}

	private static boolean areChunksLoaded(class_3218 world, class_238 box) {
		int minChunkX = class_3532.method_15357(box.field_1323) >> 4;
		// nextDown keeps a box whose max is exactly 16.0 in chunk 0: floor(15.999…) = 15, and 15
		// >> 4 = 0. The shift floors negatives too, so -1 >> 4 = -1.
		int maxChunkX = class_3532.method_15357(Math.nextDown(box.field_1320)) >> 4;
		int minChunkZ = class_3532.method_15357(box.field_1321) >> 4;
		int maxChunkZ = class_3532.method_15357(Math.nextDown(box.field_1324)) >> 4;

		for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
			for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
				// One null chunk anywhere under the box rejects the candidate.
				if (world.method_14178().method_21730(chunkX, chunkZ) == null) {
					return false;
				}
			}
		}

		return true;
	}

	private static void teleport(class_3218 world, class_1309 user, class_243 target) {
		// The origin is captured before moving, so the first sound plays at the old spot.
		double originX = user.method_23317();
		double originY = user.method_23318();
		double originZ = user.method_23321();

		user.method_5848();
		user.method_5859(target.field_1352, target.field_1351, target.field_1350);
		user.method_18799(class_243.field_1353);
		user.field_6017 = 0.0;

		world.method_43128(null, originX, originY, originZ, class_3417.field_14890, user.method_5634(), 1.0f, 1.0f);
		// Same call at the target, differing only in the last float argument (1.1f instead of
		// 1.0f).
		world.method_43128(null, target.field_1352, target.field_1351, target.field_1350, class_3417.field_14890, user.method_5634(), 1.0f, 1.1f);
	}
}
