// Stand-in for the host (Minecraft): ItemGroup, a creative-inventory tab listing item stacks in order.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final class_5321<class_1761> key;
    private final class_2561 displayName;
    private final List<class_1792> items;
    private List<class_1799> displayStacks;

    class_1761(class_5321<class_1761> key, class_2561 displayName, List<class_1792> items) {
        this.key = key;
        this.displayName = displayName;
        this.items = items;
    }

    /** getDisplayStacks: collected on first use: the tab's own items, then the changes of ItemGroupEvents. */
    public synchronized List<class_1799> method_47313() {
        if (displayStacks == null) {
            FabricItemGroupEntries entries = new FabricItemGroupEntries(items.stream().map(class_1792::method_7854).toList());
            ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
            displayStacks = entries.getDisplayStacks();
        }
        return displayStacks;
    }

    @Override
    public String toString() {
        return "ItemGroup[" + displayName.getString() + "]";
    }
}
