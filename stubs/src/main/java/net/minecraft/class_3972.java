// Stand-in for the host (Minecraft): SingleStackRecipe, a recipe of one ingredient and one result (furnaces, stonecutter).
package net.minecraft;

public abstract class class_3972 implements class_1860<class_9696> {
    private final String group;
    private final class_1856 ingredient;
    private final class_1799 result;

    protected class_3972(String group, class_1856 ingredient, class_1799 result) {
        this.group = group;
        this.ingredient = ingredient;
        this.result = result;
    }

    /** ingredient */
    public class_1856 method_64720() {
        return ingredient;
    }

    /** result: the recipe's own result stack (do not change it; craft copies it). */
    protected class_1799 method_64721() {
        return result;
    }

    /** getGroup */
    public String method_8112() {
        return group;
    }

    /** matches: the input stack is one of the ingredient's items. */
    public boolean method_64719(class_9696 input, class_1937 world) {
        return ingredient.test(input.item());
    }

    /** craft: a copy of the result. */
    public class_1799 method_59998(class_9696 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }

    @Override
    public boolean method_8115(class_9696 input, class_1937 world) {
        return method_64719(input, world);
    }

    @Override
    public class_1799 method_8116(class_9696 input, class_7225.class_7874 registries) {
        return method_59998(input, registries);
    }
}
