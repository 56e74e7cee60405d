// Stand-in for the host (Minecraft): CraftingRecipeInput, a crafting grid's stacks, row by row.
package net.minecraft;

import java.util.List;

public final class class_9694 implements class_9695 {
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        if (stacks.size() != width * height) {
            throw new IllegalArgumentException("Grid " + width + "x" + height + " needs " + width * height + " stacks, got " + stacks.size());
        }
        this.stacks = List.copyOf(stacks);
    }

    /** getStacks */
    public List<class_1799> method_59989() {
        return stacks;
    }
}
