// Stand-in for the host (Minecraft): ShapedRecipe, a crafting recipe with a pattern (also matching mirrored) anywhere in the grid.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_1869 implements class_3955 {
    private final String group;
    private final List<Optional<class_1856>> ingredients;
    private final class_1799 result;

    public class_1869(String group, int width, int height, List<Optional<class_1856>> ingredients, class_1799 result) {
        if (ingredients.size() != width * height) throw new IllegalArgumentException("Pattern size does not match " + width + "x" + height);
        this.group = group;
        this.ingredients = List.copyOf(ingredients);
        this.result = result;
    }

    /** craft */
    public class_1799 method_17727(class_9694 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }
}
