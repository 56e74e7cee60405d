// Stand-in for the host (Minecraft): SmeltingRecipe, a cooking recipe made in a furnace.
package net.minecraft;

public class class_3861 extends class_1874 {
    public class_3861(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        super(group, ingredient, result, experience, cookingTime);
    }

    @Override
    public class_3956<class_3861> method_17716() {
        return class_3956.field_17546;
    }
}
