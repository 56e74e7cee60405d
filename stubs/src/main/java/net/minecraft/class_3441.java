// Stand-in for the host (Minecraft): ServerRecipeBook, the set of recipes a player has unlocked.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3441 {
    private final Set<class_5321<?>> unlocked = new HashSet<>();

    public boolean method_64593(class_5321<?> recipe) {
        return unlocked.contains(recipe);
    }

    /** unlockRecipes: how many were not unlocked yet */
    public int method_14903(java.util.Collection<class_8786<?>> recipes, class_3222 player) {
        int added = 0;
        for (class_8786<?> recipe : recipes) {
            if (unlocked.add(recipe.comp_1932())) {
                added++;
            }
        }
        return added;
    }
}
