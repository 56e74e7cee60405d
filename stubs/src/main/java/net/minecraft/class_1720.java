// Stand-in for the host (Minecraft): AbstractFurnaceScreenHandler, the furnace menu: input, fuel and output slots plus burn/cook progress.
package net.minecraft;

public abstract class class_1720 extends class_1703 {
    /** inventory */
    protected final class_1263 field_7824;
    /** propertyDelegate */
    protected final class_3913 field_17286;
    private final class_5421 category;

    protected class_1720(class_3917<?> type, class_3956<? extends class_1874> recipeType, class_5421 category,
                         int syncId, class_1661 playerInventory) {
        this(type, recipeType, category, syncId, playerInventory, new class_1277(3), new class_3919(4));
    }

    protected class_1720(class_3917<?> type, class_3956<? extends class_1874> recipeType, class_5421 category,
                         int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(type, syncId);
        method_17359(inventory, 3);
        method_17361(propertyDelegate, 4);
        this.field_7824 = inventory;
        this.field_17286 = propertyDelegate;
        this.category = category;
        method_7621(new class_1735(inventory, 0, 56, 17));
        // A plain slot with no fuel check, unlike Minecraft's fuel slot.
        method_7621(new class_1735(inventory, 1, 56, 53));
        method_7621(new class_1735(inventory, 2, 116, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });
        method_61624(playerInventory, 8, 84);
        method_17360(propertyDelegate);
    }

    /** getCategory */
    public class_5421 method_30264() {
        return category;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return field_7824.method_5443(player);
    }

    /** quickMove */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Anything from the player tries the input slot first here, whereas Minecraft sends only
        // smeltable items there, fuel to the fuel slot, and the rest between inventory and hotbar.
        return quickMove(player, index, stack -> index < 3 ? method_7616(stack, 3, 39, true)
                : method_7616(stack, 0, 1, false)
                        || (index < 30 ? method_7616(stack, 30, 39, false) : method_7616(stack, 3, 30, false)));
    }

    /** getCookProgress */
    public float method_17363() {
        int progress = field_17286.method_17390(2);
        int total = field_17286.method_17390(3);
        return total != 0 && progress != 0 ? Math.clamp((float) progress / total, 0.0F, 1.0F) : 0.0F;
    }

    /** getFuelProgress */
    public float method_17364() {
        int fuelTime = field_17286.method_17390(1);
        if (fuelTime == 0) fuelTime = 200;
        return Math.clamp((float) field_17286.method_17390(0) / fuelTime, 0.0F, 1.0F);
    }

    /** isBurning */
    public boolean method_17365() {
        return field_17286.method_17390(0) > 0;
    }
}
