package com.example.fueltraits.teleport;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

// The Chorus Pie's long jump. A pie eaten during a server tick is carried out at the end of that tick, so the eating
// has finished and the far chunk is loaded outside the entity's own tick.
//
// Up to 16 random block columns are tried, each up to 500 blocks away from the eater along x and z (the number the
// tooltip shows). In a column the spot is searched from 16 blocks above the eater's feet down to 32 below, highest
// first; it must be inside the world and its border, free of blocks and fluid, with something solid right below.
// When no column has such a spot, the eater stays where it is.
public final class ChorusPieTeleport {
	public static final int RANGE = 500;
	private static final int ATTEMPTS = 16;
	private static final int SCAN_UP = 16;
	private static final int SCAN_DOWN = 32;

	private record Pending(class_3218 world, class_1309 user) {
	}

	private static final List<Pending> PENDING = new ArrayList<>();

	private ChorusPieTeleport() {
	}

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(server -> runPending());
		// A stopped server's entities must not be kept for the next one in the same process.
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> PENDING.clear());
	}

	public static void schedule(class_3218 world, class_1309 user) {
		PENDING.add(new Pending(world, user));
	}

	private static void runPending() {
		List<Pending> due = List.copyOf(PENDING);
		PENDING.clear();
		for (Pending pending : due) {
			// An eater that died or left the world since eating is skipped.
			if (pending.user().method_5805() && !pending.user().method_31481()) {
				teleport(pending.world(), pending.user());
			}
		}
	}

	/**
	 * Moves the user to a found spot and returns true, or leaves it in place and returns false.
	 */
	static boolean teleport(class_3218 world, class_1309 user) {
		class_243 target = findSpot(world, user, world.method_8409());
		if (target == null) {
			return false;
		}
		double originX = user.method_23317();
		double originY = user.method_23318();
		double originZ = user.method_23321();

		// As with the Chorus Cookie: dismount, move, and drop the old speed and fall.
		user.method_5848();
		user.method_5859(target.field_1352, target.field_1351, target.field_1350);
		user.method_18799(class_243.field_1353);
		user.field_6017 = 0.0;

		world.method_43128(null, originX, originY, originZ, class_3417.field_14890, user.method_5634(), 1.0f, 1.0f);
		world.method_43128(null, target.field_1352, target.field_1351, target.field_1350, class_3417.field_14890, user.method_5634(), 1.0f, 1.1f);
		return true;
	}

	private static class_243 findSpot(class_3218 world, class_1309 user, class_5819 random) {
		int baseX = class_3532.method_15357(user.method_23317());
		int baseY = class_3532.method_15357(user.method_23318());
		int baseZ = class_3532.method_15357(user.method_23321());
		for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
			int x = baseX + random.method_43048(2 * RANGE + 1) - RANGE;
			int z = baseZ + random.method_43048(2 * RANGE + 1) - RANGE;
			// Loads (or generates) the column's chunk, so the checks below see its blocks.
			world.method_8392(x >> 4, z >> 4);
			for (int y = baseY + SCAN_UP; y >= baseY - SCAN_DOWN; y--) {
				// The user stands in the middle of the block.
				class_243 candidate = new class_243(x + 0.5, y, z + 0.5);
				if (canStand(world, user, candidate)) {
					return candidate;
				}
			}
		}
		return null;
	}

	private static boolean canStand(class_3218 world, class_1309 user, class_243 target) {
		class_238 box = user.method_5829().method_989(
			target.field_1352 - user.method_23317(),
			target.field_1351 - user.method_23318(),
			target.field_1350 - user.method_23321()
		);
		if (box.field_1322 < world.method_31607() || box.field_1325 > world.method_31600() + 1.0) {
			return false;
		}
		if (!world.method_8621().method_11966(box) || !world.method_8587(user, box) || world.method_22345(box)) {
			return false;
		}
		// The same box one block lower must hit something, so the user lands on solid ground, not
		// in the air or on a fluid.
		return !world.method_8587(user, box.method_989(0.0, -1.0, 0.0));
	}
}
