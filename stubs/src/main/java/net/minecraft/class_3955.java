// Stand-in for the host (Minecraft): CraftingRecipe, a recipe made in a crafting grid.
package net.minecraft;

public interface class_3955 extends class_1860<class_9694> {
    @Override
    default class_3956<class_3955> method_17716() {
        return class_3956.field_17545;
    }
}
