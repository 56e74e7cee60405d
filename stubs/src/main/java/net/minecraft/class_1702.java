// Stand-in for the host (Minecraft): HungerManager, a player's food level (0-20) and saturation.
package net.minecraft;

public class class_1702 {
    private static final int MAX_FOOD_LEVEL = 20;

    private int foodLevel = MAX_FOOD_LEVEL;
    private float saturationLevel = 5.0F;

    public class_1702() {
    }

    /** eat */
    public void method_7579(class_4174 food) {
        addInternal(food.comp_2491(), food.comp_2492());
    }

    /** add */
    public void method_7585(int nutrition, float saturationModifier) {
        addInternal(nutrition, nutrition * saturationModifier * 2.0F);
    }

    private void addInternal(int nutrition, float saturation) {
        foodLevel = Math.clamp(foodLevel + nutrition, 0, MAX_FOOD_LEVEL);
        saturationLevel = Math.clamp(saturationLevel + saturation, 0.0F, (float) foodLevel);
    }

    /** getFoodLevel */
    public int method_7586() {
        return foodLevel;
    }

    /** setFoodLevel */
    public void method_7580(int level) {
        foodLevel = level;
        // Also caps saturation at the new level, which Minecraft's setter leaves untouched.
        saturationLevel = Math.min(saturationLevel, level);
    }

    /** isNotFull */
    public boolean method_7587() {
        return foodLevel < MAX_FOOD_LEVEL;
    }
}
