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

    /** matches: the grid's non-empty stacks pair up one-to-one with the ingredients. */
    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        List<class_1799> stacks = input.method_59989().stream().filter(stack -> !stack.method_7960()).toList();
        return stacks.size() == ingredients.size() && assign(stacks, 0, new boolean[ingredients.size()]);
    }

    private boolean assign(List<class_1799> stacks, int index, boolean[] used) {
        if (index == stacks.size()) return true;
        for (int i = 0; i < ingredients.size(); i++) {
            if (!used[i] && ingredients.get(i).test(stacks.get(index))) {
                used[i] = true;
                if (assign(stacks, index + 1, used)) return true;
                used[i] = false;
            }
        }
        return false;
    }

    /** craft */
    public class_1799 method_17729(class_9694 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
        return method_17729(input, registries);
    }
}
