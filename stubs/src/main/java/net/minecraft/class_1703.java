// Stand-in for the host (Minecraft): ScreenHandler, a menu's slots, synced int properties and slot-click handling.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1703 {
    /** syncId */
    public final int field_7763;
    /** slots */
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final class_3917<?> type;
    private final List<class_3913> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** The client's copy of this menu, kept up to date by method_7623. */
    class_1703 syncTarget;

    /** getType */
    public class_3917<?> method_17358() {
        return type;
    }

    /** setProperty */
    public void method_7606(int id, int value) {
        for (class_3913 delegate : properties) {
            if (id < delegate.method_17389()) {
                delegate.method_17391(id, value);
                return;
            }
            id -= delegate.method_17389();
        }
    }

    /** sendContentUpdates: changed slots and all properties go to the client's copy */
    public void method_7623() {
        // Copies straight into the client-side copy held in syncTarget and does nothing without
        // one, whereas Minecraft sends changes to the client through a sync handler.
        if (syncTarget == null) {
            return;
        }
        for (int i = 0; i < field_7761.size(); i++) {
            class_1799 stack = field_7761.get(i).method_7677();
            if (!class_1799.method_7973(stack, syncTarget.field_7761.get(i).method_7677())) {
                syncTarget.field_7761.get(i).method_53512(stack.method_7972());
            }
        }
        // Pushes every property on each call, whereas Minecraft sends only properties whose value
        // changed.
        int id = 0;
        for (class_3913 delegate : properties) {
            for (int i = 0; i < delegate.method_17389(); i++) {
                syncTarget.method_7606(id++, delegate.method_17390(i));
            }
        }
    }

    /** checkSize */
    protected static void method_17359(class_1263 inventory, int expectedSize) {
        int size = inventory.method_5439();
        if (size < expectedSize) {
            throw new IllegalArgumentException("Container size " + size + " is smaller than expected " + expectedSize);
        }
    }

    /** checkDataCount */
    protected static void method_17361(class_3913 data, int expectedCount) {
        int count = data.method_17389();
        if (count < expectedCount) {
            throw new IllegalArgumentException("Container data count " + count + " is smaller than expected " + expectedCount);
        }
    }

    /** addSlot */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** addProperties */
    protected void method_17360(class_3913 delegate) {
        properties.add(delegate);
    }

    /** addPlayerSlots */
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

    /** canUse */
    public abstract boolean method_7597(class_1657 player);

    /** quickMove */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** The shared shift-click: move tries to insert the slot's stack elsewhere; the original comes back when it did. */
    protected class_1799 quickMove(class_1657 player, int index, Predicate<class_1799> move) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        if (!move.test(stack)) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        else slot.method_7668();
        slot.method_7667(player, original);
        return original;
    }

    /** insertItem */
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
}
