// Stand-in for the host (Minecraft): RecipeBookType, which recipe book a menu shows.
package net.minecraft;

public enum class_5421 {
    /** CRAFTING */
    field_25763,
    /** FURNACE */
    field_25764,
    /** BLAST_FURNACE */
    field_25765,
    field_25766
}
