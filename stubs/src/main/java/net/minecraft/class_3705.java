// Stand-in for the host (Minecraft): BlastFurnaceScreenHandler, the blast furnace menu.
package net.minecraft;

public class class_3705 extends class_1720 {
    public class_3705(int syncId, class_1661 playerInventory) {
        super(class_3917.BLAST_FURNACE, class_3956.field_17547, class_5421.field_25765, syncId, playerInventory);
    }

    public class_3705(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(class_3917.BLAST_FURNACE, class_3956.field_17547, class_5421.field_25765, syncId, playerInventory, inventory, propertyDelegate);
    }
}
