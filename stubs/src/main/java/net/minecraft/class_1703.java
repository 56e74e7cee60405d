// Stand-in for the host (Minecraft): ScreenHandler, a menu's slots, synced int properties and slot-click handling.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    /** syncId: pairs the server's handler with the client's copy. */
    public final int field_7763;
    /** slots, in the order they were added. */
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final class_3917<?> type;
    private final List<class_3913> properties = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** getType */
    public class_3917<?> method_17358() {
        return type;
    }

    /** checkSize: throws when the inventory has fewer slots than the menu needs. */
    protected static void method_17359(class_1263 inventory, int expectedSize) {
        int size = inventory.method_5439();
        if (size < expectedSize) {
            throw new IllegalArgumentException("Container size " + size + " is smaller than expected " + expectedSize);
        }
    }

    /** checkDataCount: throws when the delegate has fewer properties than the menu needs. */
    protected static void method_17361(class_3913 data, int expectedCount) {
        int count = data.method_17389();
        if (count < expectedCount) {
            throw new IllegalArgumentException("Container data count " + count + " is smaller than expected " + expectedCount);
        }
    }

    /** addSlot: appends the slot and gives it its id. */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** addProperties: the delegate's values become properties after those added before. */
    protected void method_17360(class_3913 delegate) {
        properties.add(delegate);
    }

    /** setProperty(id, value): used when the server's values are synced to this copy. */
    public void method_7606(int id, int value) {
        for (class_3913 delegate : properties) {
            if (id < delegate.method_17389()) {
                delegate.method_17391(id, value);
                return;
            }
            id -= delegate.method_17389();
        }
        throw new IndexOutOfBoundsException("No property " + id);
    }

    /** addPlayerSlots: the 27 main inventory slots (3 rows from top), then the 9 hotbar slots 58 px lower. */
    protected void method_61624(class_1263 playerInventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                method_7621(new class_1735(playerInventory, column + row * 9 + 9, left + column * 18, top + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            method_7621(new class_1735(playerInventory, column, left + column * 18, top + 58));
        }
    }

    /** getSlot */
    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    /** canUse: whether the player may keep this menu open. */
    public abstract boolean method_7597(class_1657 player);

    /** quickMove: shift-click on a slot; returns the moved stack as it was, or empty when nothing moved. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /**
     * insertItem: moves as much of the stack as fits into slots [startIndex, endIndex), first
     * topping up matching stacks, then into the first empty slot that accepts it. The stack shrinks
     * by what moved; true when anything moved.
     */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean inserted = false;
        if (stack.method_7914() > 1) {
            int i = fromLast ? endIndex - 1 : startIndex;
            while (!stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex)) {
                class_1735 slot = field_7761.get(i);
                class_1799 target = slot.method_7677();
                if (!target.method_7960() && class_1799.method_31577(stack, target)) {
                    int max = slot.method_7676(target);
                    int total = target.method_7947() + stack.method_7947();
                    if (total <= max) {
                        stack.method_7939(0);
                        target.method_7939(total);
                        slot.method_7668();
                        inserted = true;
                    } else if (target.method_7947() < max) {
                        stack.method_7934(max - target.method_7947());
                        target.method_7939(max);
                        slot.method_7668();
                        inserted = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            int i = fromLast ? endIndex - 1 : startIndex;
            while (fromLast ? i >= startIndex : i < endIndex) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    int amount = Math.min(stack.method_7947(), slot.method_7676(stack));
                    slot.method_53512(stack.method_46651(amount));
                    stack.method_7934(amount);
                    inserted = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return inserted;
    }

    /** getCursorStack: the stack held on the mouse cursor. */
    public class_1799 method_34255() {
        return cursorStack;
    }

    /** setCursorStack */
    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    /**
     * onSlotClick: QUICK_MOVE runs quickMove until it stops moving; PICKUP with button 0 picks up,
     * places, merges or swaps the whole stack, with button 1 half of it or a single item.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && class_1799.method_31577(slot.method_7677(), moved)) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        class_1799 inSlot = slot.method_7677();
        if (cursorStack.method_7960()) {
            if (inSlot.method_7960()) return;
            int amount = button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2;
            class_1799 taken = slot.method_7671(amount);
            cursorStack = taken;
            slot.method_7667(player, taken);
        } else if (slot.method_7680(cursorStack)) {
            if (inSlot.method_7960()) {
                int amount = Math.min(button == 0 ? cursorStack.method_7947() : 1, slot.method_7676(cursorStack));
                slot.method_53512(cursorStack.method_46651(amount));
                cursorStack.method_7934(amount);
            } else if (class_1799.method_31577(inSlot, cursorStack)) {
                int room = slot.method_7676(inSlot) - inSlot.method_7947();
                int amount = Math.min(button == 0 ? cursorStack.method_7947() : 1, room);
                if (amount > 0) {
                    inSlot.method_7933(amount);
                    cursorStack.method_7934(amount);
                    slot.method_7668();
                }
            } else if (cursorStack.method_7947() <= slot.method_7676(cursorStack)) {
                class_1799 previous = inSlot;
                slot.method_53512(cursorStack);
                cursorStack = previous;
                slot.method_7667(player, previous);
            }
            if (cursorStack.method_7960()) cursorStack = class_1799.field_8037;
        }
    }

    /** onClosed: the cursor stack goes back to the player's inventory (or is dropped). */
    public void method_7595(class_1657 player) {
        if (!cursorStack.method_7960()) {
            player.method_31548().method_7398(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }
}
