// Stand-in for the host (Minecraft): NetworkRecipeId, a recipe's index in the list the server shares with clients.
package net.minecraft;

public record class_10298(int comp_3267) {
}
