// Stand-in for the host (Minecraft): ShapedRecipe, a crafting recipe with a pattern (also matching mirrored) anywhere in the grid.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_1869 implements class_3955 {
    private final String group;
    private final int width;
    private final int height;
    private final List<Optional<class_1856>> ingredients;
    private final class_1799 result;

    public class_1869(String group, int width, int height, List<Optional<class_1856>> ingredients, class_1799 result) {
        if (ingredients.size() != width * height) throw new IllegalArgumentException("Pattern size does not match " + width + "x" + height);
        this.group = group;
        this.width = width;
        this.height = height;
        this.ingredients = List.copyOf(ingredients);
        this.result = result;
    }

    /** matches: the pattern, plain or mirrored, at some offset, with every other cell empty. */
    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        // Tries the pattern at every offset of the whole grid, whereas Minecraft crops the
        // crafting input to its filled cells and compares only when that size equals the
        // pattern's.
        for (int dx = 0; dx + width <= input.method_59991(); dx++)
            for (int dy = 0; dy + height <= input.method_59992(); dy++)
                if (matchesAt(input, dx, dy, false) || matchesAt(input, dx, dy, true)) return true;
        return false;
    }

    private boolean matchesAt(class_9694 input, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < input.method_59991(); x++) {
            for (int y = 0; y < input.method_59992(); y++) {
                class_1799 stack = input.method_59985(x, y);
                int px = x - dx, py = y - dy;
                Optional<class_1856> expected = px >= 0 && py >= 0 && px < width && py < height
                        ? ingredients.get((mirrored ? width - 1 - px : px) + py * width) : Optional.empty();
                if (expected.isEmpty() ? !stack.method_7960() : !expected.get().test(stack)) return false;
            }
        }
        return true;
    }

    /** craft */
    public class_1799 method_17727(class_9694 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
        return method_17727(input, registries);
    }
}
