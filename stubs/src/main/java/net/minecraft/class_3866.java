// Stand-in for the host (Minecraft): FurnaceBlockEntity, the furnace kind that cooks smelting recipes.
package net.minecraft;

public class class_3866 extends class_2609 {
    public class_3866(class_2338 pos, class_2680 state) {
        super(pos, state, class_3956.field_17546);
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return new class_3858(syncId, playerInventory, this, this.propertyDelegate);
    }
}
