// Stand-in for the host (Minecraft): BrewingStandScreenHandler, the brewing stand menu: 3 bottles, ingredient, blaze fuel.
package net.minecraft;

public class class_1708 extends class_1703 {
    private final class_1263 inventory;

    public class_1708(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(5), new class_3919(2));
    }

    public class_1708(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(class_3917.BREWING_STAND, syncId);
        method_17359(inventory, 5);
        method_17361(propertyDelegate, 2);
        this.inventory = inventory;
        method_7621(new class_1735(inventory, 0, 56, 51));
        method_7621(new class_1735(inventory, 1, 79, 58));
        method_7621(new class_1735(inventory, 2, 102, 51));
        method_7621(new class_1735(inventory, 3, 79, 17));
        method_7621(new class_1735(inventory, 4, 17, 17));
        method_17360(propertyDelegate);
        method_61624(playerInventory, 8, 84);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    /** quickMove */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Sends player items into the five stand slots in order, whereas Minecraft routes each by
        // kind to the fuel, ingredient or bottle slots.
        return quickMove(player, index, stack -> index < 5 ? method_7616(stack, 5, 41, true) : method_7616(stack, 0, 5, false));
    }
}
