// Stand-in for the host (Minecraft): BrewingStandBlockEntity, a brewing stand that burns blaze powder and brews its bottles with the ingredient.
package net.minecraft;

import java.util.Arrays;

public class class_2589 extends class_2624 implements class_1278 {
    private static final int INGREDIENT_SLOT = 3;
    private static final int FUEL_SLOT = 4;
    private static final int BREW_TIME = 400;
    private static final int FUEL_USES = 20;
    private static final int[] TOP_SLOTS = {INGREDIENT_SLOT};
    private static final int[] BOTTOM_SLOTS = {0, 1, 2, INGREDIENT_SLOT};
    private static final int[] SIDE_SLOTS = {0, 1, 2, FUEL_SLOT};

    /** inventory */
    private class_2371<class_1799> field_11882 = class_2371.method_10213(5, class_1799.field_8037);
    /** brewTime */
    int field_11878;
    /** fuel */
    int field_11885;
    private boolean[] slotsEmptyLastTick;
    private class_1792 itemBrewing;

    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> class_2589.this.field_11878;
                case 1 -> class_2589.this.field_11885;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> class_2589.this.field_11878 = value;
                case 1 -> class_2589.this.field_11885 = value;
                default -> { }
            }
        }

        @Override
        public int method_17389() {
            return 2;
        }
    };

    public class_2589(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return this.field_11882;
    }

    /** tick */
    public static void method_31665(class_1937 world, class_2338 pos, class_2680 state, class_2589 stand) {
        class_1799 fuelStack = stand.field_11882.get(FUEL_SLOT);
        if (stand.field_11885 <= 0 && fuelStack.method_31574(class_1802.field_8183)) {
            stand.field_11885 = FUEL_USES;
            fuelStack.method_7934(1);
            stand.method_5431();
        }

        class_1845 brewing = world.method_59547();
        boolean canCraft = method_11027(brewing, stand.field_11882);
        class_1799 ingredient = stand.field_11882.get(INGREDIENT_SLOT);
        if (stand.field_11878 > 0) {
            stand.field_11878--;
            if (stand.field_11878 == 0 && canCraft) {
                method_11029(world, pos, stand.field_11882);
            } else if (!canCraft || !ingredient.method_31574(stand.itemBrewing)) {
                stand.field_11878 = 0;
            }
            stand.method_5431();
        } else if (canCraft && stand.field_11885 > 0) {
            stand.field_11885--;
            stand.field_11878 = BREW_TIME;
            stand.itemBrewing = ingredient.method_7909();
            stand.method_5431();
        }

        boolean[] bottles = stand.method_11028();
        if (!Arrays.equals(bottles, stand.slotsEmptyLastTick)) {
            stand.slotsEmptyLastTick = bottles;
            class_2680 shown = state;
            for (int slot = 0; slot < class_2260.field_10700.length; slot++) {
                if (shown.method_28498(class_2260.field_10700[slot])) {
                    shown = shown.method_11657(class_2260.field_10700[slot], bottles[slot]);
                }
            }
            world.method_8652(pos, shown, 2);
        }
    }

    @Override
    void tickInWorld() {
        if (this.field_11863 != null) {
            method_31665(this.field_11863, this.field_11867, this.method_11010(), this);
        }
    }

    /** getSlotsEmpty */
    private boolean[] method_11028() {
        boolean[] filled = new boolean[3];
        for (int slot = 0; slot < 3; slot++) {
            filled[slot] = !this.field_11882.get(slot).method_7960();
        }
        return filled;
    }

    /** canCraft */
    private static boolean method_11027(class_1845 brewing, class_2371<class_1799> inventory) {
        class_1799 ingredient = inventory.get(INGREDIENT_SLOT);
        if (ingredient.method_7960() || !brewing.method_8077(ingredient)) {
            return false;
        }
        for (int slot = 0; slot < 3; slot++) {
            class_1799 bottle = inventory.get(slot);
            if (!bottle.method_7960() && brewing.method_8072(bottle, ingredient)) {
                return true;
            }
        }
        return false;
    }

    /** craft */
    private static void method_11029(class_1937 world, class_2338 pos, class_2371<class_1799> inventory) {
        // Brewing here sends no world event afterwards, unlike Minecraft, which fires the
        // brewing-stand event so clients play its sound.
        class_1799 ingredient = inventory.get(INGREDIENT_SLOT);
        class_1845 brewing = world.method_59547();
        for (int slot = 0; slot < 3; slot++) {
            inventory.set(slot, brewing.method_8078(ingredient, inventory.get(slot)));
        }
        class_1799 remainder = ingredient.method_7909().method_7858();
        ingredient.method_7934(1);
        if (!remainder.method_7960()) {
            if (ingredient.method_7960()) {
                inventory.set(INGREDIENT_SLOT, remainder);
            } else {
                class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5, remainder);
            }
        }
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        this.field_11882 = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        class_2624.readItems(view, this.field_11882);
        this.field_11878 = view.method_71424("BrewTime", 0);
        if (this.field_11878 > 0) {
            this.itemBrewing = this.field_11882.get(INGREDIENT_SLOT).method_7909();
        }
        this.field_11885 = view.method_71424("Fuel", 0);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71465("BrewTime", this.field_11878);
        class_2624.writeItems(view, this.field_11882);
        view.method_71465("Fuel", this.field_11885);
    }

    /** isValid */
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        if (slot == INGREDIENT_SLOT) {
            return this.field_11863 != null && this.field_11863.method_59547().method_8077(stack);
        }
        if (slot == FUEL_SLOT) {
            return stack.method_31574(class_1802.field_8183);
        }
        if (slot < 3) {
            return this.field_11882.get(slot).method_7960()
                && (stack.method_31574(class_1802.field_8469)
                    || this.field_11863 != null && this.field_11863.method_59547().method_59700(stack));
        }
        return false;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        if (side == class_2350.field_11036) {
            return TOP_SLOTS;
        }
        return side == class_2350.field_11033 ? BOTTOM_SLOTS : SIDE_SLOTS;
    }

    /** canExtract */
    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        return slot != INGREDIENT_SLOT || stack.method_31574(class_1802.field_8469);
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return new class_1708(syncId, playerInventory, this, this.propertyDelegate);
    }
}
