// Stand-in for the host (Minecraft): CraftingRecipe, a recipe made in a crafting grid.
package net.minecraft;

public interface class_3955 extends class_1860<class_9694> {
    /** matches */
    boolean method_8115(class_9694 input, class_1937 world);

    /** craft */
    class_1799 method_8116(class_9694 input, class_7225.class_7874 registries);

    @Override
    default class_3956<class_3955> method_17716() {
        return class_3956.field_17545;
    }
}
