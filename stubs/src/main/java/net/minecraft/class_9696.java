// Stand-in for the host (Minecraft): SingleStackRecipeInput, the one input stack of a furnace-style recipe.
package net.minecraft;

public record class_9696(class_1799 item) implements class_9695 {
}
