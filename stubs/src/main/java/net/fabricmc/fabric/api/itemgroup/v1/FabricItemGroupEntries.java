// Stand-in for the host (Fabric API): FabricItemGroupEntries, a creative tab's ordered stack list that mods edit.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
    /**
     * This stub keeps a single list, whereas Fabric keeps separate display and search-tab stack
     * lists.
     */
    private final List<class_1799> stacks;

    public FabricItemGroupEntries(List<class_1799> stacks) {
        this.stacks = new ArrayList<>(stacks);
    }

    public List<class_1799> getDisplayStacks() {
        return List.copyOf(stacks);
    }

    /** add */
    public void method_45421(class_1935 item) {
        stacks.add(new class_1799(item.method_8389()));
    }

    public void addAfter(class_1935 anchor, class_1935... newEntries) {
        class_1792 anchorItem = anchor.method_8389();
        int index = stacks.size();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).method_31574(anchorItem)) {
                index = i + 1;
                break;
            }
        }
        for (class_1935 entry : newEntries) {
            stacks.add(index++, new class_1799(entry.method_8389()));
        }
    }
}
