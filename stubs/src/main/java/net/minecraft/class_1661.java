// Stand-in for the host (Minecraft): PlayerInventory, a player's 36 main slots (0-8 hotbar), 4 armor slots and the off hand.
package net.minecraft;

public class class_1661 implements class_1263 {
    static final int MAIN_SIZE = 36;
    static final int HOTBAR_SIZE = 9;
    static final int OFF_HAND_SLOT = 40;
    private static final int SIZE = 41;

    public final class_1657 field_7546;
    public int field_7545;
    private final class_2371<class_1799> stacks = class_2371.method_10213(SIZE, class_1799.field_8037);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < HOTBAR_SIZE ? stacks.get(field_7545) : class_1799.field_8037;
    }

    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before = stack.method_7947();
        // Merges into slots from 0 upward here, whereas Minecraft first tries the selected hotbar
        // slot and the off hand.
        for (int slot = 0; slot < MAIN_SIZE && !stack.method_7960(); slot++) {
            class_1799 stored = stacks.get(slot);
            if (!stored.method_7960() && class_1799.method_31577(stored, stack)) {
                int room = method_58350(stored) - stored.method_7947();
                int moved = Math.min(room, stack.method_7947());
                if (moved > 0) {
                    stored.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int slot = 0; slot < MAIN_SIZE && !stack.method_7960(); slot++) {
            if (stacks.get(slot).method_7960()) {
                int moved = Math.min(method_58350(stack), stack.method_7947());
                stacks.set(slot, stack.method_46651(moved));
                stack.method_7934(moved);
            }
        }
        if (!stack.method_7960() && field_7546.method_56992()) {
            stack.method_7939(0);
        }
        boolean taken = stack.method_7947() < before;
        if (taken) {
            method_5431();
        }
        return taken;
    }

    public boolean method_7379(class_1799 stack) {
        for (class_1799 stored : stacks) {
            if (!stored.method_7960() && class_1799.method_31577(stored, stack)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int method_5439() {
        return SIZE;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < SIZE ? stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        method_5431();
    }

    /**
     * Does nothing here, whereas Minecraft bumps the inventory's change counter.
     */
    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return !player.method_31481();
    }
}
