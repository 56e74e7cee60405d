// Stand-in for the host (Minecraft): ItemGroup, a creative-inventory tab listing item stacks in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1761 {
    private final class_2561 displayName;
    private final List<class_1799> displayStacks = new ArrayList<>();

    class_1761(class_2561 displayName) {
        this.displayName = displayName;
    }

    public void setDisplayStacks(List<class_1799> stacks) {
        displayStacks.clear();
        displayStacks.addAll(stacks);
    }

    @Override
    public String toString() {
        return "ItemGroup[" + displayName.getString() + "]";
    }
}
