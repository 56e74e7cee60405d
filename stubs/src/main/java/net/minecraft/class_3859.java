// Stand-in for the host (Minecraft): BlastingRecipe, a cooking recipe made in a blast furnace.
package net.minecraft;

public class class_3859 extends class_1874 {
    public class_3859(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        super(group, ingredient, result, experience, cookingTime);
    }

    @Override
    public class_3956<class_3859> method_17716() {
        return class_3956.field_17547;
    }
}
