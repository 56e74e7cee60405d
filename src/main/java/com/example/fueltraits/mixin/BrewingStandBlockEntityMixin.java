/*
 * Adds a "kitchen" mode to this block entity, with its progress kept in a per-block KitchenState.
 * While the stand is idle, each tick (method_31665) picks the mode from the item in slot 4. In
 * kitchen mode the tick replaces the vanilla logic: it runs KitchenState.tick, plays effects and
 * updates the block's per-bottle state. Slot acceptance, side access and extraction all read the
 * same kitchen flag and mask. That state is saved and loaded with the entity and shown through
 * KitchenScreenHandler as eight read-only values.
 */
package com.example.fueltraits.mixin;

import com.example.fueltraits.drink.KitchenBrewingStand;
import com.example.fueltraits.drink.KitchenEffects;
import com.example.fueltraits.drink.KitchenRecipe;
import com.example.fueltraits.drink.KitchenRecipes;
import com.example.fueltraits.drink.KitchenScreenHandler;
import com.example.fueltraits.drink.KitchenState;
import com.example.fueltraits.drink.ModDrinks;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2260;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2589;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3489;
import net.minecraft.class_3913;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2589.class)
public abstract class BrewingStandBlockEntityMixin implements KitchenBrewingStand {
    /**
     * One instance per block entity, shared by the tick, the slot and side checks, save/load and
     * the screen properties.
     */
    @Unique private final KitchenState fueltraits$state = new KitchenState();

    @Shadow private class_2371<class_1799> field_11882;
    @Shadow int field_11878;
    @Shadow int field_11885;

    @Override
    public KitchenState fueltraits$kitchen() { return this.fueltraits$state; }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void fueltraits$addReturnSlot(class_2338 pos, class_2680 state, CallbackInfo ci) {
        // Runs at constructor RETURN so it replaces the vanilla list with six empty stacks, which
        // makes index 5 exist. Slot 5 is never insertable and always extractable.
        this.field_11882 = class_2371.method_10213(6, class_1799.field_8037);
    }

    @Inject(method = "method_31665", at = @At("HEAD"), cancellable = true)
    private static void fueltraits$cook(class_1937 world, class_2338 pos, class_2680 state, class_2589 stand, CallbackInfo ci) {
        BrewingStandBlockEntityMixin mixin = (BrewingStandBlockEntityMixin) (Object) stand;
        KitchenState kitchen = mixin.fueltraits$state;
        class_1799 queued = stand.method_5438(4);

        // The mode only switches while field_11878 is 0 and no kitchen job is running, so a job
        // can't flip mid-cook. Fuel turns kitchen mode on, an item in tag class_3489.field_54213
        // turns it off, and any other item keeps the current mode.
        if (mixin.field_11878 == 0 && !kitchen.working()) {
            boolean previous = kitchen.kitchen;
            if (KitchenState.isFuel(queued)) kitchen.kitchen = true;
            else if (queued.method_31573(class_3489.field_54213)) kitchen.kitchen = false;
            // Marks the entity changed only when the flag actually flipped, so the new mode gets
            // saved.
            if (previous != kitchen.kitchen) stand.method_5431();
        }
        if (!kitchen.kitchen) return;
        // In kitchen mode the vanilla tick is cancelled on both sides, but the work below runs
        // only on a server world.
        ci.cancel();
        if (!(world instanceof class_3218 serverWorld)) return;

        // Tries slots 0, 1 and 2 in order against slot 3 and keeps the first match. The recipe
        // only chooses the effect flavour; kitchen.tick reads the stand itself.
        KitchenRecipe recipe = KitchenRecipes.find(stand.method_5438(0), stand.method_5438(3));
        if (recipe == null) recipe = KitchenRecipes.find(stand.method_5438(1), stand.method_5438(3));
        if (recipe == null) recipe = KitchenRecipes.find(stand.method_5438(2), stand.method_5438(3));
        // A finishing tick plays only the finished effect, never the working one.
        boolean finished = kitchen.tick(stand);
        if (finished) KitchenEffects.finished(serverWorld, pos);
        else if (kitchen.working() && recipe != null) KitchenEffects.working(
                serverWorld, pos, recipe.category().equals("jam"),
                recipe.category().equals("milk") || recipe.category().equals("shake"));

        // Sets each of the three bottle properties from whether its slot is non-empty. The world
        // is written, with flag 2, only when the resulting state is a different instance from the
        // current one.
        class_2680 changed = state;
        for (int slot = 0; slot < 3; slot++) {
            changed = changed.method_11657(class_2260.field_10700[slot], !stand.method_5438(slot).method_7960());
        }
        if (changed != state) world.method_8652(pos, changed, 2);
    }

    @Inject(method = "method_5437", at = @At("HEAD"), cancellable = true)
    private void fueltraits$acceptIngredients(int slot, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Slot 5 never accepts items, slot 4 accepts fuel, slot 3 accepts kitchen ingredients, and
        // slots 0–2 accept a drink only while empty. All other cases fall through to the vanilla
        // check.
        if (slot == 5) cir.setReturnValue(false);
        else if (slot == 4 && KitchenState.isFuel(stack)) cir.setReturnValue(true);
        else if (slot == 3 && KitchenRecipes.isIngredient(stack)) cir.setReturnValue(true);
        else if (slot >= 0 && slot < 3 && ModDrinks.contains(stack)) {
            cir.setReturnValue(this.field_11882.get(slot).method_7960());
        }
    }

    @Inject(method = "method_5494", at = @At("HEAD"), cancellable = true)
    private void fueltraits$hopperReturns(class_2350 side, CallbackInfoReturnable<int[]> cir) {
        // The bottom face exposes slots 0, 1, 2, 3 and 5; other faces keep the vanilla slots.
        if (side == class_2350.field_11033) cir.setReturnValue(new int[] {0, 1, 2, 3, 5});
    }

    @Inject(method = "method_5493", at = @At("HEAD"), cancellable = true)
    private void fueltraits$protectActiveBottles(int slot, class_1799 stack, class_2350 side, CallbackInfoReturnable<Boolean> cir) {
        // `&&` binds tighter than `||`. In kitchen mode a bottle slot is locked if its bit is set
        // in the mask while working, or if the stack still forms a recipe with slot 3. For
        // example, mask 0b101 locks slots 0 and 2 during a job.
        if (slot == 5) cir.setReturnValue(true);
        else if (this.fueltraits$state.kitchen && slot >= 0 && slot < 3 && (this.fueltraits$state.working()
                && (this.fueltraits$state.mask() & (1 << slot)) != 0 || KitchenRecipes.find(stack, this.field_11882.get(3)) != null)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * At TAIL, so kitchen data is read after the vanilla fields.
     */
    @Inject(method = "method_11014", at = @At("TAIL"))
    private void fueltraits$read(class_11368 view, CallbackInfo ci) {
        this.fueltraits$state.read(view);
    }

    /**
     * At TAIL, so kitchen data is written after the vanilla fields.
     */
    @Inject(method = "method_11007", at = @At("TAIL"))
    private void fueltraits$write(class_11372 view, CallbackInfo ci) {
        this.fueltraits$state.write(view);
    }

    /**
     * Always replaces the vanilla screen, in either mode, with KitchenScreenHandler.
     */
    @Inject(method = "method_5465", at = @At("HEAD"), cancellable = true)
    private void fueltraits$screen(int syncId, class_1661 playerInventory, CallbackInfoReturnable<class_1703> cir) {
        class_2589 stand = (class_2589) (Object) this;
        class_3913 properties = new class_3913() {
            // Indices 0–1 are the vanilla fields, 2–7 are kitchen values, and any other index
            // reads 0.
            @Override public int method_17390(int index) {
                return switch (index) {
                    case 0 -> BrewingStandBlockEntityMixin.this.field_11878;
                    case 1 -> BrewingStandBlockEntityMixin.this.field_11885;
                    case 2 -> BrewingStandBlockEntityMixin.this.fueltraits$state.kitchen ? 1 : 0;
                    case 3 -> BrewingStandBlockEntityMixin.this.fueltraits$state.heat();
                    case 4 -> BrewingStandBlockEntityMixin.this.fueltraits$state.elapsed();
                    case 5 -> BrewingStandBlockEntityMixin.this.fueltraits$state.duration();
                    case 6 -> BrewingStandBlockEntityMixin.this.fueltraits$state.status();
                    case 7 -> BrewingStandBlockEntityMixin.this.fueltraits$state.mask();
                    default -> 0;
                };
            }
            // Writes are ignored; the client can't change the stand through these properties.
            @Override public void method_17391(int index, int value) {}
            @Override public int method_17389() { return KitchenScreenHandler.PROPERTY_COUNT; }
        };
        cir.setReturnValue(new KitchenScreenHandler(syncId, playerInventory, stand, properties));
    }
}
