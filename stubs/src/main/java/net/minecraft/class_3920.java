// Stand-in for the host (Minecraft): CampfireCookingRecipe, a cooking recipe made in a campfire.
package net.minecraft;

public class class_3920 extends class_1874 {
    public class_3920(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        super(group, ingredient, result, experience, cookingTime);
    }

    @Override
    public class_3956<class_3920> method_17716() {
        return class_3956.field_17549;
    }
}
