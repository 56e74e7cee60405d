// Stand-in for the host (Minecraft): CraftingRecipeInput, a crafting grid's stacks, row by row.
package net.minecraft;

import java.util.List;

public final class class_9694 implements class_9695 {
    private final int width;
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        if (stacks.size() != width * height) {
            throw new IllegalArgumentException("Grid " + width + "x" + height + " needs " + width * height + " stacks, got " + stacks.size());
        }
        this.width = width;
        this.stacks = List.copyOf(stacks);
    }

    /** create */
    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        // Minecraft's create first trims empty rows and columns at the grid's edges; this stub
        // keeps the grid as given.
        return new class_9694(width, height, stacks);
    }

    /** getStackInSlot */
    public class_1799 method_59985(int x, int y) {
        return stacks.get(x + y * width);
    }

    /** getWidth */
    public int method_59991() {
        return width;
    }

    /** getHeight */
    public int method_59992() {
        return stacks.size() / width;
    }

    /** getStacks */
    public List<class_1799> method_59989() {
        return stacks;
    }
}
