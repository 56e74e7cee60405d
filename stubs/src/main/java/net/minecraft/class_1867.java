// Stand-in for the host (Minecraft): ShapelessRecipe, a crafting recipe whose ingredients may lie anywhere in the grid.
package net.minecraft;

import java.util.List;

public class class_1867 implements class_3955 {
    private final String group;
    private final class_1799 result;
    private final List<class_1856> ingredients;

    public class_1867(String group, class_1799 result, List<class_1856> ingredients) {
        this.group = group;
        this.result = result;
        this.ingredients = List.copyOf(ingredients);
    }

    /** craft */
    public class_1799 method_17729(class_9694 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }
}
