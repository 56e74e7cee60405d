// Stand-in for the host (Minecraft): AbstractCookingRecipe, a furnace-style recipe with cooking time and experience.
package net.minecraft;

public abstract class class_1874 extends class_3972 {
    /** cookingTime */
    protected final int field_9058;

    protected class_1874(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        super(group, ingredient, result);
        this.field_9058 = cookingTime;
    }

    /** getCookingTime */
    public int method_8167() {
        return field_9058;
    }
}
