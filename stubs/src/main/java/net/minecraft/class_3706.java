// Stand-in for the host (Minecraft): SmokerScreenHandler, the smoker menu.
package net.minecraft;

public class class_3706 extends class_1720 {
    public class_3706(int syncId, class_1661 playerInventory) {
        super(class_3917.SMOKER, class_3956.field_17548, class_5421.field_25766, syncId, playerInventory);
    }

    public class_3706(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(class_3917.SMOKER, class_3956.field_17548, class_5421.field_25766, syncId, playerInventory, inventory, propertyDelegate);
    }
}
