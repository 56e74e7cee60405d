// Stand-in for the host (Minecraft): SmokerBlockEntity, the furnace kind that cooks smoking recipes.
package net.minecraft;

public class class_3723 extends class_2609 {
    public class_3723(class_2338 pos, class_2680 state) {
        super(pos, state, class_3956.field_17548);
    }

    /** Burns fuel twice as fast as a plain furnace. */
    @Override
    protected int method_11200(class_9895 fuelRegistry, class_1799 stack) {
        return super.method_11200(fuelRegistry, stack) / 2;
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return new class_3706(syncId, playerInventory, this, this.propertyDelegate);
    }
}
