/*
 * Runs a drink-making batch one tick at a time. Base stacks sit in slots 0–2, the ingredient in
 * slot 3, fuel in slot 4 and returned remainders in slot 5. Each tick looks up a KitchenRecipes
 * match, turns fuel into heat and counts elapsed up to the recipe's ticks, then replaces the
 * selected bases with results. Batch progress is held in elapsed, duration, mask and signature,
 * and waitFor clears it whenever work cannot go on. write and read persist every field except
 * status and revision.
 */
package com.example.fueltraits.drink;

import com.example.fueltraits.taste.TasteComponents;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

public final class KitchenState {
	/**
	 * Values held in status: tick sets WORKING while a batch advances and IDLE after one
	 * completes, and waitFor sets any of the others.
	 */
	public static final int IDLE = 0;
	public static final int INGREDIENT = 1;
	public static final int NO_RECIPE = 2;
	public static final int NO_FUEL = 3;
	public static final int RETURN_FULL = 4;
	public static final int WORKING = 5;
	public static final int READY = 6;
	public boolean kitchen;
	/**
	 * Heat pool: each fuel item adds 8 and each finished portion spends the recipe's heatCost;
	 * read clamps the loaded value to 0–15.
	 */
	private int heat;
	private int elapsed;
	private int duration;
	/**
	 * Bit i set means base slot i (0–2) belongs to the current batch; read keeps only the low
	 * three bits.
	 */
	private int mask;
	private int status;
	/**
	 * Fingerprint of the recipe, the selected slots and the ingredient item; a mismatch restarts
	 * elapsed.
	 */
	private String signature = "";
	/**
	 * -1 means not yet synced with KitchenRecipes.revision(); the first tick adopts the revision
	 * without clearing, so progress restored by read survives.
	 */
	private int revision = -1;
	public int heat() { return heat; }
	public int elapsed() { return elapsed; }
	public int duration() { return duration; }
	public int mask() { return mask; }
	public int status() { return status; }
	/**
	 * True once a batch has run at least one tick; tick then limits its recipe search to the slots
	 * in mask.
	 */
	public boolean working() { return elapsed > 0; }
	public static boolean isFuel(class_1799 stack) {
		return stack.method_31574(class_1802.field_8713) || stack.method_31574(class_1802.field_8665);
	}
	public void resetProgress() { elapsed = 0; duration = 0; mask = 0; signature = ""; }
	/**
	 * Returns true only on the tick a batch completes; every early exit goes through waitFor,
	 * which also discards progress.
	 */
	public boolean tick(class_1263 inventory) {
		// Recipes were reloaded: drop any progress made under the old set
		if (revision != KitchenRecipes.revision()) {
			if (revision != -1) {
				resetProgress();
			}
			revision = KitchenRecipes.revision();
		}
		class_1799 ingredient = inventory.method_5438(3);
		boolean empty = inventory.method_5438(0).method_7960() && inventory.method_5438(1).method_7960()
				&& inventory.method_5438(2).method_7960();
		// Three empty base slots means IDLE even when an ingredient is present.
		if (empty) {
			return waitFor(IDLE);
		}
		if (ingredient.method_7960()) {
			return waitFor(hasPreparedDrink(inventory) ? READY : INGREDIENT);
		}
		KitchenRecipe recipe = null;
		// While working, only the base slots already in progress are considered
		int wantedMask = working() ? mask : 0;
		for (int slot = 0; slot < 3; slot++) {
			// A wantedMask of 0 checks every slot; otherwise slots outside it are skipped, e.g.
			// mask 0b101 checks slots 0 and 2.
			if (wantedMask != 0 && (wantedMask & 1 << slot) == 0) {
				continue;
			}
			recipe = KitchenRecipes.find(inventory.method_5438(slot), ingredient);
			if (recipe != null) {
				break;
			}
		}
		if (recipe == null) {
			return waitFor(hasPreparedDrink(inventory) ? READY : NO_RECIPE);
		}
		class_1799 remainder = ingredient.method_7909().method_7858();
		int returnSpace = returnCapacity(inventory.method_5438(5), remainder);
		if (returnSpace == 0) {
			return waitFor(RETURN_FULL);
		}
		// At most one fuel item is taken per tick, and only when heat is below one portion's cost;
		// e.g. heat 3 with cost 4 takes fuel and rises to 11.
		if (heat < recipe.heatCost()) {
			class_1799 fuel = inventory.method_5438(4);
			if (!isFuel(fuel)) {
				return waitFor(NO_FUEL);
			}
			fuel.method_7934(1);
			heat += 8;
			inventory.method_5431();
		}
		// Portions are capped by ingredient count, return room and affordable heat: count 2, room
		// 3, heat 11, cost 4 gives min(2, min(3, 2)) = 2.
		int limit = Math.min(ingredient.method_7947(), Math.min(returnSpace, heat / recipe.heatCost()));
		int selected = 0;
		int portions = 0;
		// Matching base slots are taken in order 0 to 2 until limit is reached, so lower slots win
		// when the limit is short.
		for (int slot = 0; slot < 3 && portions < limit; slot++) {
			if ((wantedMask == 0 || (wantedMask & 1 << slot) != 0) && recipe.matchesBase(inventory.method_5438(slot))) {
				selected |= 1 << slot;
				portions++;
			}
		}
		if (portions == 0) {
			return waitFor(NO_RECIPE);
		}
		// Any change to recipe, slots or ingredient restarts the timer
		String current = recipe.id() + "|" + recipe.result() + "|" + recipe.ticks() + "|" + recipe.heatCost()
				+ "|" + selected + "|" + class_7923.field_41178.method_10221(ingredient.method_7909());
		if (!current.equals(signature)) {
			elapsed = 0;
			signature = current;
		}
		mask = selected;
		duration = recipe.ticks();
		status = WORKING;
		elapsed++;
		inventory.method_5431();
		// mask and duration are stored again on every tick; results appear on the tick elapsed
		// reaches the recipe's ticks.
		if (elapsed < duration) {
			return false;
		}
		for (int slot = 0; slot < 3; slot++) {
			if ((selected & 1 << slot) != 0) {
				// Each selected base becomes a result that inherits taste data from that base and
				// the ingredient.
				inventory.method_5447(slot, TasteComponents.inherit(recipe.resultStack(),
						List.of(inventory.method_5438(slot), ingredient)));
			}
		}
		ingredient.method_7934(portions);
		// Heat is charged per portion at completion, not per tick.
		heat -= portions * recipe.heatCost();
		if (!remainder.method_7960()) {
			int count = remainder.method_7947() * portions;
			class_1799 returned = inventory.method_5438(5);
			// An empty return slot gets a new stack of count items; otherwise the stored stack
			// grows by count, which returnCapacity already checked matches.
			if (returned.method_7960()) {
				inventory.method_5447(5, remainder.method_46651(count));
			} else {
				returned.method_7933(count);
			}
		}
		resetProgress();
		status = IDLE;
		inventory.method_5431();
		return true;
	}
	private boolean waitFor(int reason) {
		resetProgress();
		status = reason;
		return false;
	}
	/**
	 * Any ModDrinks item other than the milk bottle in a base slot counts as finished, turning
	 * INGREDIENT or NO_RECIPE into READY.
	 */
	private static boolean hasPreparedDrink(class_1263 inventory) {
		for (int slot = 0; slot < 3; slot++) {
			class_1799 stack = inventory.method_5438(slot);
			if (ModDrinks.contains(stack) && !stack.method_31574(ModDrinks.MILK_BOTTLE)) {
				return true;
			}
		}
		return false;
	}
	// How many portions' worth of remainder items the return slot can still take
	private static int returnCapacity(class_1799 stored, class_1799 remainder) {
		// No remainder never limits portions; 3 equals the number of base slots.
		if (remainder.method_7960()) {
			return 3;
		}
		// A stored stack that doesn't match the remainder gives 0, which tick reports as
		// RETURN_FULL.
		if (!stored.method_7960() && !class_1799.method_31577(stored, remainder)) {
			return 0;
		}
		// Free room under the smaller of 64 and the remainder's max stack size, divided by the
		// per-portion count and floored at 0; e.g. max 16, 10 stored, 1 per portion gives 6.
		return Math.max(0, (Math.min(64, remainder.method_7914()) - stored.method_7947()) / remainder.method_7947());
	}
	public void write(class_11372 view) {
		view.method_71472("fueltraits_kitchen", kitchen);
		view.method_71465("fueltraits_kitchen_heat", heat);
		view.method_71465("fueltraits_kitchen_elapsed", elapsed);
		view.method_71465("fueltraits_kitchen_duration", duration);
		view.method_71465("fueltraits_kitchen_mask", mask);
		view.method_71469("fueltraits_kitchen_signature", signature);
	}
	/**
	 * revision is forced to -1 so the next tick keeps this progress; the signature comparison
	 * still restarts the timer if the recipe changed.
	 */
	public void read(class_11368 view) {
		kitchen = view.method_71433("fueltraits_kitchen", false);
		heat = Math.clamp(view.method_71424("fueltraits_kitchen_heat", 0), 0, 15);
		elapsed = Math.clamp(view.method_71424("fueltraits_kitchen_elapsed", 0), 0, 12000);
		duration = Math.clamp(view.method_71424("fueltraits_kitchen_duration", 0), 0, 12000);
		mask = view.method_71424("fueltraits_kitchen_mask", 0) & 7;
		signature = view.method_71428("fueltraits_kitchen_signature", "");
		revision = -1;
		// Progress only survives loading for a kitchen with selected slots, an unfinished timer
		// and a signature; e.g. elapsed 40 with duration 40 is discarded.
		if (!kitchen || mask == 0 || elapsed >= duration || signature.isEmpty()) {
			resetProgress();
		}
	}
}
