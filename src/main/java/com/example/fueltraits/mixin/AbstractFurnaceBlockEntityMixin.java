/*
 * Extends the furnace block entity so that the fuel it burns and a stored additive can change what
 * smelting produces. At the head of each tick the fuel slot is recorded. At the tail, and whenever
 * an output plan is built, a drop in that slot makes the recorded item's resolved profile the
 * active one, and the profile is cleared once the burn ticks run out. The two wrapped vanilla
 * calls build an OutputPlan from the recipe, the effective profile and the additive, then check
 * for room and place the transformed result. The profile and the additive are saved and loaded
 * alongside the vanilla data.
 */
package com.example.fueltraits.mixin;

import com.example.fueltraits.FuelTraitsMod;
import com.example.fueltraits.additive.FurnaceAdditiveEffects;
import com.example.fueltraits.additive.FurnaceAdditiveManager;
import com.example.fueltraits.fuel.FuelProfile;
import com.example.fueltraits.fuel.FuelProfileResolver;
import com.example.fueltraits.fuel.HeatLevel;
import com.example.fueltraits.furnace.FuelAwareFurnace;
import com.example.fueltraits.furnace.OutputPlan;
import com.example.fueltraits.reaction.FuelReactionManager;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1264;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1874;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5455;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2609.class)
public abstract class AbstractFurnaceBlockEntityMixin implements FuelAwareFurnace {
	/**
	 * Shadowed furnace inventory; this code reads slot 1 as fuel and slot 2 as output.
	 */
	@Shadow
	protected class_2371<class_1799> field_11984;

	/**
	 * Shadowed counter exposed as the remaining burn ticks; a value of 0 or below ends the active
	 * profile in the after-tick hook.
	 */
	@Shadow
	int field_55574;

	@Unique
	private static final int FUEL_SLOT = 1;

	@Unique
	private static final int OUTPUT_SLOT = 2;

	@Unique
	private static final String SOURCE_KEY = "fueltraits_active_source";

	@Unique
	private static final String HEAT_KEY = "fueltraits_active_heat";

	@Unique
	private static final String TRAITS_KEY = "fueltraits_active_traits";

	@Unique
	private static final String ADDITIVE_STACK_KEY = "fueltraits_additive_stack";

	@Unique
	private static final String ADDITIVE_TYPE_KEY = "fueltraits_additive_type";

	/**
	 * Profile of the fuel item most recently burned, kept until the burn ticks run out or loading
	 * replaces it.
	 */
	@Unique
	private FuelProfile fueltraits$activeProfile = FuelProfile.EMPTY;

	/**
	 * Fuel slot contents recorded at the start of a tick; reset to empty once a burn is detected,
	 * so each recorded item is resolved at most once.
	 */
	@Unique
	private class_1799 fueltraits$fuelBeforeTick = class_1799.field_8037;

	/**
	 * Stack and type are kept in step: hasAdditive needs both, and loading, extraction and a
	 * consume that empties the stack all reset the type.
	 */
	@Unique
	private class_1799 fueltraits$additiveStack = class_1799.field_8037;

	@Unique
	private @Nullable class_2960 fueltraits$additiveType;

	@Override
	public boolean fueltraits$hasAdditive() {
		return !this.fueltraits$additiveStack.method_7960() && this.fueltraits$additiveType != null;
	}

	@Override
	public @Nullable class_2960 fueltraits$getAdditiveType() {
		return this.fueltraits$additiveType;
	}

	@Override
	public class_1799 fueltraits$getAdditiveStack() {
		return this.fueltraits$additiveStack.method_7972();
	}

	@Override
	public int fueltraits$getAdditiveCount() {
		return this.fueltraits$additiveStack.method_7947();
	}

	/**
	 * Takes one item per call. The first item fixes the type; each later item needs the same type,
	 * a matching stack and a count below capacity, so with 3 of 4 stored one more fits and the
	 * next is refused.
	 */
	@Override
	public boolean fueltraits$insertOneAdditive(class_1799 source, class_2960 additiveType) {
		if (source.method_7960() || additiveType == null) {
			return false;
		}
		// When FurnaceAdditiveManager.isHoney accepts the type, the default stack of
		// class_1802.field_20417 is stored instead of the source, so honey from different sources
		// matches.
		class_1799 stored = FurnaceAdditiveManager.isHoney(additiveType) ? class_1802.field_20417.method_7854() : source;
		if (this.fueltraits$additiveStack.method_7960()) {
			this.fueltraits$additiveStack = stored.method_46651(1);
			this.fueltraits$additiveType = additiveType;
		} else if (!additiveType.equals(this.fueltraits$additiveType)
			|| !class_1799.method_31577(this.fueltraits$additiveStack, stored)
			|| this.fueltraits$getAdditiveCount() >= this.fueltraits$getAdditiveCapacity()) {
			return false;
		} else {
			this.fueltraits$additiveStack.method_7933(1);
		}

		this.fueltraits$markDirty();

		return true;
	}

	@Override
	public class_1799 fueltraits$extractAllAdditive() {
		class_1799 extracted = this.fueltraits$additiveStack.method_7972();
		this.fueltraits$additiveStack = class_1799.field_8037;
		this.fueltraits$additiveType = null;
		if (!extracted.method_7960()) {
			this.fueltraits$markDirty();
		}

		return extracted;
	}

	/**
	 * All or nothing: nothing is removed unless the type matches and at least amount items are
	 * stored.
	 */
	@Override
	public boolean fueltraits$consumeAdditive(class_2960 additiveType, int amount) {
		if (amount <= 0 || !this.fueltraits$hasAdditive() || !this.fueltraits$additiveType.equals(additiveType)
			|| this.fueltraits$getAdditiveCount() < amount) {
			return false;
		}

		this.fueltraits$additiveStack.method_7934(amount);
		if (this.fueltraits$additiveStack.method_7960()) {
			this.fueltraits$additiveType = null;
		}
		this.fueltraits$markDirty();

		return true;
	}

	/**
	 * Acts only on a class_3218 level. The additive is extracted first so the furnace no longer
	 * holds it; a non-empty honey-type additive then plays its effect instead of dropping, and
	 * anything else goes to class_1264.method_5449 at the block centre.
	 */
	@Inject(method = "method_66473", at = @At("HEAD"))
	private void fueltraits$dropStoredAdditive(class_2338 pos, class_2680 oldState, CallbackInfo ci) {
		class_2609 blockEntity = (class_2609) (Object) this;
		if (!(blockEntity.method_10997() instanceof class_3218 serverLevel)) {
			return;
		}

		class_2960 additiveType = this.fueltraits$getAdditiveType();
		class_1799 additiveStack = this.fueltraits$extractAllAdditive();
		if (!additiveStack.method_7960() && FurnaceAdditiveManager.isHoney(additiveType)) {
			FurnaceAdditiveEffects.play(serverLevel, pos, additiveType, true);
		} else {
			class_1264.method_5449(
				serverLevel,
				pos.method_10263() + 0.5D,
				pos.method_10264() + 0.5D,
				pos.method_10260() + 0.5D,
				additiveStack
			);
		}
	}

	@Override
	public FuelProfile fueltraits$getActiveFuelProfile() {
		return this.fueltraits$activeProfile;
	}

	@Override
	public int fueltraits$getRemainingFuelTicks() {
		return this.field_55574;
	}

	@Override
	public void fueltraits$captureFuelBeforeTick() {
		this.fueltraits$fuelBeforeTick = this.field_11984.get(FUEL_SLOT).method_7972();
	}

	@Override
	public void fueltraits$refreshFuelProfileIfConsumed() {
		if (this.fueltraits$fuelBeforeTick.method_7960()) {
			return;
		}

		class_1799 fuelAfterTick = this.field_11984.get(FUEL_SLOT);
		// Fuel counts as consumed if the slot emptied, now holds a different item or components,
		// or its count fell. For example, 5 items becoming 4 qualifies, and the profile is
		// resolved from the recorded stack, which still names the burned item.
		boolean consumed = fuelAfterTick.method_7960()
			|| !class_1799.method_31577(this.fueltraits$fuelBeforeTick, fuelAfterTick)
			|| fuelAfterTick.method_7947() < this.fueltraits$fuelBeforeTick.method_7947();
		if (!consumed) {
			return;
		}

		this.fueltraits$activeProfile = FuelProfileResolver.resolve(this.fueltraits$fuelBeforeTick);
		// Clearing the record stops a second call in the same tick, such as the one from the
		// output plan, from resolving the burn again.
		this.fueltraits$fuelBeforeTick = class_1799.field_8037;
		this.fueltraits$markDirty();
	}

	@Override
	public void fueltraits$clearFuelProfile() {
		if (!this.fueltraits$activeProfile.equals(FuelProfile.EMPTY)) {
			this.fueltraits$activeProfile = FuelProfile.EMPTY;
			this.fueltraits$markDirty();
		}
	}

	@Inject(method = "method_31651", at = @At("HEAD"))
	private static void fueltraits$beforeTick(
		class_3218 level,
		class_2338 pos,
		class_2680 state,
		class_2609 blockEntity,
		CallbackInfo ci
	) {
		((FuelAwareFurnace) blockEntity).fueltraits$captureFuelBeforeTick();
	}

	/**
	 * Refresh runs before the burn check, so fuel lit during this tick installs its profile before
	 * the remaining ticks are compared.
	 */
	@Inject(method = "method_31651", at = @At("TAIL"))
	private static void fueltraits$afterTick(
		class_3218 level,
		class_2338 pos,
		class_2680 state,
		class_2609 blockEntity,
		CallbackInfo ci
	) {
		FuelAwareFurnace furnace = (FuelAwareFurnace) blockEntity;
		furnace.fueltraits$refreshFuelProfileIfConsumed();

		if (furnace.fueltraits$getRemainingFuelTicks() <= 0) {
			furnace.fueltraits$clearFuelProfile();
		}
	}

	/**
	 * A missing source is written as an empty string, and traits are sorted and comma-joined, so
	 * an equal set always writes the same text. Additive keys are removed when nothing is stored.
	 */
	@Inject(method = "method_11007", at = @At("TAIL"))
	private void fueltraits$writeFuelData(class_11372 view, CallbackInfo ci) {
		class_2960 source = this.fueltraits$activeProfile.sourceFuel();
		view.method_71469(SOURCE_KEY, source == null ? "" : source.toString());
		view.method_71469(HEAT_KEY, this.fueltraits$activeProfile.heatLevel().serializedName());
		view.method_71469(
			TRAITS_KEY,
			this.fueltraits$activeProfile.traits().stream()
				.map(class_2960::toString)
				.sorted()
				.collect(Collectors.joining(","))
		);
		if (this.fueltraits$hasAdditive()) {
			view.method_71468(ADDITIVE_STACK_KEY, class_1799.field_24671, this.fueltraits$additiveStack);
			view.method_71469(ADDITIVE_TYPE_KEY, this.fueltraits$additiveType.toString());
		} else {
			view.method_71478(ADDITIVE_STACK_KEY);
			view.method_71478(ADDITIVE_TYPE_KEY);
		}
	}

	@Inject(method = "method_11014", at = @At("TAIL"))
	private void fueltraits$readFuelData(class_11368 view, CallbackInfo ci) {
		// Resetting first means a missing or unparsable source leaves an empty profile and no
		// recorded fuel.
		this.fueltraits$activeProfile = FuelProfile.EMPTY;
		this.fueltraits$fuelBeforeTick = class_1799.field_8037;

		String source = view.method_71428(SOURCE_KEY, "");
		if (!source.isBlank()) {
			try {
				Set<class_2960> traits = new HashSet<>();
				String traitList = view.method_71428(TRAITS_KEY, "");
				// An empty trait list splits into one blank entry, which is skipped and yields an
				// empty set.
				for (String trait : traitList.split(",")) {
					if (!trait.isBlank()) {
						traits.add(class_2960.method_60654(trait.trim()));
					}
				}

				this.fueltraits$activeProfile = new FuelProfile(
					class_2960.method_60654(source),
					traits,
					HeatLevel.fromString(view.method_71428(HEAT_KEY, "none"))
				);
			} catch (RuntimeException exception) {
				// A RuntimeException from the source, any trait or the heat level discards the
				// whole saved profile.
				FuelTraitsMod.LOGGER.warn("Ignoring invalid saved furnace fuel profile", exception);
			}
		}

		this.fueltraits$additiveStack = view.method_71426(ADDITIVE_STACK_KEY, class_1799.field_24671).orElse(class_1799.field_8037);
		String additiveType = view.method_71428(ADDITIVE_TYPE_KEY, "");
		this.fueltraits$additiveType = additiveType.isBlank() ? null : class_2960.method_12829(additiveType);
		// A stack without a type, or a type without a stack, is discarded as a pair.
		if (this.fueltraits$additiveStack.method_7960() || this.fueltraits$additiveType == null) {
			this.fueltraits$additiveStack = class_1799.field_8037;
			this.fueltraits$additiveType = null;
		}
	}

	/**
	 * While fuel is burning the active profile applies. With no burn ticks left, the item in the
	 * fuel slot is resolved instead, since that is the fuel a new burn would use.
	 */
	@Unique
	private static FuelProfile fueltraits$getEffectiveProfile(class_2609 blockEntity) {
		FuelAwareFurnace furnace = (FuelAwareFurnace) blockEntity;
		furnace.fueltraits$refreshFuelProfileIfConsumed();

		return furnace.fueltraits$getRemainingFuelTicks() > 0
			? furnace.fueltraits$getActiveFuelProfile()
			: FuelProfileResolver.resolve(blockEntity.method_5438(FUEL_SLOT));
	}

	/**
	 * Returns OutputPlan.EMPTY for a null recipe or an empty base result. Otherwise
	 * FuelReactionManager.apply decides from the base result, the effective profile and the
	 * additive whether the output changes and how many additive items that costs.
	 */
	@Unique
	private static OutputPlan fueltraits$createOutputPlan(
		class_5455 registries,
		class_8786<? extends class_1874> recipe,
		class_9696 input,
		class_2609 blockEntity
	) {
		if (recipe == null) {
			return OutputPlan.EMPTY;
		}

		class_1799 baseResult = recipe.comp_1933().method_59998(input, registries);
		if (baseResult.method_7960()) {
			return OutputPlan.EMPTY;
		}

		FuelAwareFurnace furnace = (FuelAwareFurnace) blockEntity;
		FuelReactionManager.ReactionApplication application = FuelReactionManager.apply(
			baseResult,
			fueltraits$getEffectiveProfile(blockEntity),
			furnace.fueltraits$getAdditiveType(),
			furnace.fueltraits$getAdditiveCount()
		);
		return new OutputPlan(
			baseResult,
			application.result(),
			application.transformed(),
			application.additiveType(),
			application.additiveCost()
		);
	}

	@WrapOperation(
		method = "method_31651",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_2609;method_11192(Lnet/minecraft/class_5455;Lnet/minecraft/class_8786;Lnet/minecraft/class_9696;Lnet/minecraft/class_2371;I)Z"
		)
	)
	private static boolean fueltraits$wrapCanAcceptOutput(
		class_5455 registries,
		class_8786<? extends class_1874> recipe,
		class_9696 input,
		class_2371<class_1799> items,
		int resultCountLimit,
		Operation<Boolean> original,
		class_3218 level,
		class_2338 pos,
		class_2680 state,
		class_2609 blockEntity
	) {
		// The vanilla result decides when the plan is not transformed, when the output slot is
		// empty, and when the stored stack differs from the transformed result.
		boolean vanillaCanAccept = original.call(registries, recipe, input, items, resultCountLimit);
		OutputPlan plan = fueltraits$createOutputPlan(registries, recipe, input, blockEntity);
		if (!plan.transformed()) {
			return vanillaCanAccept;
		}

		class_1799 stored = items.get(OUTPUT_SLOT);
		// The limit is capped by the transformed item's own max stack size; a final result larger
		// than that can never fit, even in an empty slot.
		int realResultLimit = Math.min(resultCountLimit, plan.finalResult().method_7914());
		if (plan.finalResult().method_7947() > realResultLimit) {
			return false;
		}
		if (stored.method_7960()) {
			return vanillaCanAccept;
		}
		if (class_1799.method_31577(stored, plan.finalResult())) {
			// With a limit of 64 and a transformed result of 2, a stored 60 passes at 62, while a
			// stored 63 would reach 65 and fails.
			return stored.method_7947() + plan.finalResult().method_7947() <= realResultLimit;
		}

		return vanillaCanAccept;
	}

	@WrapOperation(
		method = "method_31651",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_2609;method_11203(Lnet/minecraft/class_5455;Lnet/minecraft/class_8786;Lnet/minecraft/class_9696;Lnet/minecraft/class_2371;I)Z"
		)
	)
	private static boolean fueltraits$wrapCraftRecipe(
		class_5455 registries,
		class_8786<? extends class_1874> recipe,
		class_9696 input,
		class_2371<class_1799> items,
		int resultCountLimit,
		Operation<Boolean> original,
		class_3218 level,
		class_2338 pos,
		class_2680 state,
		class_2609 blockEntity
	) {
		OutputPlan plan = fueltraits$createOutputPlan(registries, recipe, input, blockEntity);
		if (!plan.transformed()) {
			return original.call(registries, recipe, input, items, resultCountLimit);
		}

		class_1799 existingResult = items.get(OUTPUT_SLOT).method_7972();
		boolean compatibleOutput = !existingResult.method_7960()
			&& class_1799.method_31577(existingResult, plan.finalResult());
		if (compatibleOutput) {
			// Vanilla only recognises the base result, so a matching transformed output is swapped
			// for the base item at the same count before the vanilla craft runs.
			items.set(OUTPUT_SLOT, plan.baseResult().method_46651(existingResult.method_7947()));
		}

		boolean crafted;
		try {
			crafted = original.call(registries, recipe, input, items, resultCountLimit);
		} finally {
			// The saved output is restored even when the vanilla craft returns false or throws,
			// discarding whatever vanilla put into the slot.
			items.set(OUTPUT_SLOT, existingResult);
		}
		if (!crafted) {
			return false;
		}

		// The transformed result fills an empty slot or grows a matching one (4 plus 1 gives 5).
		// If the slot holds something else, the result is spawned above the furnace.
		if (existingResult.method_7960()) {
			items.set(OUTPUT_SLOT, plan.finalResult().method_7972());
		} else if (compatibleOutput) {
			items.set(OUTPUT_SLOT, plan.finalResult().method_46651(existingResult.method_7947() + plan.finalResult().method_7947()));
		} else {
			fueltraits$dropResult(level, pos, plan.finalResult());
		}

		// The additive is charged only after a successful craft, using the cost the plan computed.
		if (plan.additiveType() != null && plan.additiveCost() > 0) {
			((FuelAwareFurnace) blockEntity).fueltraits$consumeAdditive(plan.additiveType(), plan.additiveCost());
		}

		return true;
	}

	@Unique
	private void fueltraits$markDirty() {
		((class_2609) (Object) this).method_5431();
	}

	/**
	 * Spawns a non-empty result as an item entity centred on the block, one block above its base.
	 */
	@Unique
	private static void fueltraits$dropResult(class_3218 level, class_2338 pos, class_1799 result) {
		if (!result.method_7960()) {
			level.method_8649(new class_1542(
				level,
				pos.method_10263() + 0.5D,
				pos.method_10264() + 1.0D,
				pos.method_10260() + 0.5D,
				result.method_7972()
			));
		}
	}
}
