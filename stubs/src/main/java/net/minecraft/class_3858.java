// Stand-in for the host (Minecraft): FurnaceScreenHandler, the furnace menu.
package net.minecraft;

public class class_3858 extends class_1720 {
    public class_3858(int syncId, class_1661 playerInventory) {
        super(class_3917.FURNACE, class_3956.field_17546, class_5421.field_25764, syncId, playerInventory);
    }

    public class_3858(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(class_3917.FURNACE, class_3956.field_17546, class_5421.field_25764, syncId, playerInventory, inventory, propertyDelegate);
    }
}
