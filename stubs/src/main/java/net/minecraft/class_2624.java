// Stand-in for the host (Minecraft): LockableContainerBlockEntity, a block entity holding an item inventory and opening a menu.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263, class_3908 {
    protected class_2624(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    /** getHeldStacks */
    protected abstract class_2371<class_1799> method_11282();

    /** createScreenHandler */
    protected abstract class_1703 method_5465(int syncId, class_1661 playerInventory);

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Ignores the player and any container lock, while Minecraft returns null for a player who
        // can't unlock it.
        return method_5465(syncId, playerInventory);
    }

    @Override
    public class_2561 method_5476() {
        // Custom names are ignored and the key follows the block id, giving
        // container.brewing_stand where Minecraft shows any custom name or container.brewing.
        return class_2561.method_43471("container." + class_7923.field_41175.method_10221(method_11010().method_26204()).method_12832());
    }

    @Override
    public int method_5439() {
        return this.method_11282().size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.method_11282().get(slot);
    }

    public class_1799 method_5441(int slot) {
        class_1799 stack = this.method_11282().get(slot);
        this.method_11282().set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.method_11282().set(slot, stack);
        if (stack.method_7947() > this.method_58350(stack)) {
            stack.method_7939(this.method_58350(stack));
        }
        this.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_66473(class_2338 pos, class_2680 oldState) {
        if (this.field_11863 != null) {
            for (int slot = 0; slot < this.method_5439(); slot++) {
                class_1799 stack = this.method_5441(slot);
                if (!stack.method_7960()) {
                    class_1264.method_5449(this.field_11863, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5, stack);
                }
            }
        }
    }

    static void writeItems(class_11372 view, class_2371<class_1799> items) {
        for (int slot = 0; slot < items.size(); slot++) {
            class_1799 stack = items.get(slot);
            if (stack.method_7960()) {
                view.method_71478("Items." + slot);
            } else {
                view.method_71468("Items." + slot, class_1799.field_24671, stack);
            }
        }
    }

    static void readItems(class_11368 view, class_2371<class_1799> items) {
        for (int slot = 0; slot < items.size(); slot++) {
            items.set(slot, view.method_71426("Items." + slot, class_1799.field_24671).orElse(class_1799.field_8037));
        }
    }
}
