// Stand-in for the host (Minecraft): RecipeInput, the stacks a recipe is matched against.
package net.minecraft;

public interface class_9695 {
}
