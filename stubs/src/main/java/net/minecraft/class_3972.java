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

    /** matches */
    public boolean method_64719(class_9696 input, class_1937 world) {
        return ingredient.test(input.item());
    }

    /** craft */
    public class_1799 method_59998(class_9696 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }
}
