// Stand-in for the host (Minecraft): ItemGroup, a creative-inventory tab listing item stacks in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1761 {
    private final class_2561 displayName;
    private final List<class_1799> displayStacks = new ArrayList<>();

    class_1761(class_2561 displayName) {
        this.displayName = displayName;
    }

    /** The tab's items in display order. */
    public List<class_1799> displayStacks() {
        return Collections.unmodifiableList(displayStacks);
    }

    /** Replaces the tab's contents (done when the tab's entries are collected). */
    public void setDisplayStacks(List<class_1799> stacks) {
        displayStacks.clear();
        displayStacks.addAll(stacks);
    }

    @Override
    public String toString() {
        return "ItemGroup[" + displayName.getString() + "]";
    }

    /** Entries: what the tab's contents are collected into. */
    public interface class_7704 {
        /** add(item): appends one stack of the item. */
        void method_45421(class_1935 item);
    }
}
