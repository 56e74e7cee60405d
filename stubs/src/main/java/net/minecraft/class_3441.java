// Stand-in for the host (Minecraft): ServerRecipeBook, the set of recipes a player has unlocked.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3441 {
    private final Set<class_5321<?>> unlocked = new HashSet<>();

    public boolean method_64593(class_5321<?> recipe) {
        return unlocked.contains(recipe);
    }
}
