// Stand-in for the host (Minecraft): ActionResult, the outcome of a use/interaction.
package net.minecraft;

public enum class_1269 {
    /** PASS */
    field_5811,
    /** SUCCESS */
    field_5812,
    field_5814
}
