// Stand-in for the host (Minecraft): AbstractFurnaceBlockEntity, a furnace that burns fuel and cooks its input by its recipe type.
package net.minecraft;

public abstract class class_2609 extends class_2624 implements class_1278 {
    static final int INPUT_SLOT = 0;
    static final int FUEL_SLOT = 1;
    static final int OUTPUT_SLOT = 2;
    private static final int DEFAULT_COOK_TIME = 200;
    private static final int[] TOP_SLOTS = {INPUT_SLOT};
    private static final int[] BOTTOM_SLOTS = {OUTPUT_SLOT, FUEL_SLOT};
    private static final int[] SIDE_SLOTS = {FUEL_SLOT};

    /** inventory */
    protected class_2371<class_1799> field_11984 = class_2371.method_10213(3, class_1799.field_8037);
    /** litTimeRemaining */
    int field_55574;
    int litTotalTime;
    int cookingTimeSpent;
    int cookingTotalTime;
    private final class_3956<? extends class_1874> recipeType;

    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> field_55574;
                case 1 -> litTotalTime;
                case 2 -> cookingTimeSpent;
                // Any index past 2 reads and writes the total cook time here, whereas Minecraft
                // returns 0 and ignores writes beyond index 3.
                default -> cookingTotalTime;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> field_55574 = value;
                case 1 -> litTotalTime = value;
                case 2 -> cookingTimeSpent = value;
                default -> cookingTotalTime = value;
            }
        }

        @Override
        public int method_17389() {
            return 4;
        }
    };

    protected class_2609(class_2338 pos, class_2680 state, class_3956<? extends class_1874> recipeType) {
        super(pos, state);
        this.recipeType = recipeType;
    }

    /** getFuelTime */
    protected int method_11200(class_9895 fuelRegistry, class_1799 stack) {
        return fuelRegistry.method_61755(stack);
    }

    /** isBurning */
    private boolean method_11201() {
        return this.field_55574 > 0;
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return this.field_11984;
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        this.field_11984 = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        class_2624.readItems(view, this.field_11984);
        this.cookingTimeSpent = view.method_71424("cooking_time_spent", 0);
        this.cookingTotalTime = view.method_71424("cooking_total_time", 0);
        this.field_55574 = view.method_71424("lit_time_remaining", 0);
        this.litTotalTime = view.method_71424("lit_total_time", 0);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71465("cooking_time_spent", this.cookingTimeSpent);
        view.method_71465("cooking_total_time", this.cookingTotalTime);
        view.method_71465("lit_time_remaining", this.field_55574);
        view.method_71465("lit_total_time", this.litTotalTime);
        class_2624.writeItems(view, this.field_11984);
    }

    /** tick */
    public static void method_31651(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        boolean wasBurning = furnace.method_11201();
        boolean changed = false;
        if (furnace.method_11201()) {
            furnace.field_55574--;
        }

        class_1799 input = furnace.field_11984.get(INPUT_SLOT);
        class_1799 fuel = furnace.field_11984.get(FUEL_SLOT);
        boolean hasInput = !input.method_7960();
        boolean hasFuel = !fuel.method_7960();
        if (furnace.method_11201() || hasFuel && hasInput) {
            class_9696 recipeInput = new class_9696(input);
            class_8786<? extends class_1874> recipe = hasInput ? furnace.findRecipe(world, recipeInput) : null;
            int maxCount = furnace.method_5444();
            if (!furnace.method_11201()
                && method_11192(world.method_30349(), recipe, recipeInput, furnace.field_11984, maxCount)) {
                furnace.field_55574 = furnace.method_11200(world.method_61269(), fuel);
                furnace.litTotalTime = furnace.field_55574;
                if (furnace.method_11201()) {
                    changed = true;
                    class_1792 fuelItem = fuel.method_7909();
                    fuel.method_7934(1);
                    if (fuel.method_7960()) {
                        furnace.field_11984.set(FUEL_SLOT, fuelItem.method_7858());
                    }
                }
            }

            if (furnace.method_11201()
                && method_11192(world.method_30349(), recipe, recipeInput, furnace.field_11984, maxCount)) {
                if (furnace.cookingTotalTime <= 0) {
                    furnace.cookingTotalTime = cookTime(recipe);
                }
                furnace.cookingTimeSpent++;
                if (furnace.cookingTimeSpent >= furnace.cookingTotalTime) {
                    furnace.cookingTimeSpent = 0;
                    method_11203(world.method_30349(), recipe, recipeInput, furnace.field_11984, maxCount);
                    class_1799 next = furnace.field_11984.get(INPUT_SLOT);
                    furnace.cookingTotalTime = next.method_7960() ? 0 : cookTime(furnace.findRecipe(world, new class_9696(next)));
                    changed = true;
                }
            } else {
                furnace.cookingTimeSpent = 0;
            }
        } else if (furnace.cookingTimeSpent > 0) {
            furnace.cookingTimeSpent = Math.clamp(furnace.cookingTimeSpent - 2, 0, furnace.cookingTotalTime);
        }

        if (wasBurning != furnace.method_11201()) {
            changed = true;
            if (state.method_28498(class_2741.field_12548)) {
                state = state.method_11657(class_2741.field_12548, furnace.method_11201());
                world.method_8652(pos, state, 3);
            }
        }
        if (changed) {
            furnace.method_5431();
        }
    }

    @Override
    void tickInWorld() {
        if (this.field_11863 instanceof class_3218 world) {
            method_31651(world, this.field_11867, this.method_11010(), this);
        }
    }

    /** canAcceptRecipeOutput */
    private static boolean method_11192(class_5455 registries, class_8786<? extends class_1874> recipe,
                                        class_9696 input, class_2371<class_1799> inventory, int maxCount) {
        if (inventory.get(INPUT_SLOT).method_7960() || recipe == null) {
            return false;
        }
        class_1799 result = recipe.comp_1933().method_59998(input, registries);
        if (result.method_7960()) {
            return false;
        }
        class_1799 output = inventory.get(OUTPUT_SLOT);
        if (output.method_7960()) {
            return true;
        }
        if (!class_1799.method_31577(output, result)) {
            return false;
        }
        int total = output.method_7947() + result.method_7947();
        return total <= maxCount && total <= output.method_7914();
    }

    /** craftRecipe */
    private static boolean method_11203(class_5455 registries, class_8786<? extends class_1874> recipe,
                                        class_9696 input, class_2371<class_1799> inventory, int maxCount) {
        // Unlike Minecraft, cooking a wet sponge with an empty bucket in the fuel slot does not
        // fill the bucket with water, and the recipe is not recorded for experience.
        if (!method_11192(registries, recipe, input, inventory, maxCount)) {
            return false;
        }
        class_1799 result = recipe.comp_1933().method_59998(input, registries);
        class_1799 output = inventory.get(OUTPUT_SLOT);
        if (output.method_7960()) {
            inventory.set(OUTPUT_SLOT, result.method_7972());
        } else {
            output.method_7933(result.method_7947());
        }
        inventory.get(INPUT_SLOT).method_7934(1);
        return true;
    }

    @SuppressWarnings("unchecked")
    private class_8786<? extends class_1874> findRecipe(class_3218 world, class_9696 input) {
        for (class_8786<?> entry : world.method_64577().method_8126()) {
            if (entry.comp_1933() instanceof class_1874 recipe && recipe.method_17716() == this.recipeType
                && recipe.method_64719(input, world)) {
                return (class_8786<? extends class_1874>) entry;
            }
        }
        return null;
    }

    private static int cookTime(class_8786<? extends class_1874> recipe) {
        return recipe == null ? DEFAULT_COOK_TIME : recipe.comp_1933().method_8167();
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        class_1799 previous = this.field_11984.get(slot);
        boolean sameItem = !stack.method_7960() && class_1799.method_31577(previous, stack);
        super.method_5447(slot, stack);
        if (slot == INPUT_SLOT && !sameItem && this.field_11863 instanceof class_3218 world) {
            // An emptied input slot sets the total to 0 here; Minecraft's lookup finds no recipe
            // and uses the default 200.
            this.cookingTotalTime = stack.method_7960() ? 0 : cookTime(this.findRecipe(world, new class_9696(stack)));
            this.cookingTimeSpent = 0;
        }
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        if (slot == OUTPUT_SLOT) {
            return false;
        }
        if (slot == FUEL_SLOT) {
            // Only fuel is allowed here, unlike Minecraft, which also accepts an empty bucket in
            // the fuel slot when that slot does not already hold one.
            return this.field_11863 != null && this.field_11863.method_61269().method_61752(stack);
        }
        return true;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        if (side == class_2350.field_11033) {
            return BOTTOM_SLOTS;
        }
        return side == class_2350.field_11036 ? TOP_SLOTS : SIDE_SLOTS;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        // Minecraft lets the bottom side take only a bucket or water bucket from the fuel slot;
        // here anything that is not fuel may leave.
        return side != class_2350.field_11033 || slot != FUEL_SLOT || !this.method_5437(FUEL_SLOT, stack);
    }

    @Override
    public void method_66473(class_2338 pos, class_2680 oldState) {
        // Drops no experience here, unlike Minecraft, which pays out experience for the recipes
        // used when the furnace is replaced.
        super.method_66473(pos, oldState);
    }
}
