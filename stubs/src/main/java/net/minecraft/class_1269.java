// Stand-in for the host (Minecraft): ActionResult, the outcome of a use/interaction.
package net.minecraft;

public enum class_1269 {
    /** PASS: not handled, the next handler or the default behaviour runs. */
    field_5811,
    /** SUCCESS: handled and accepted. */
    field_5812,
    /** FAIL: handled and refused. */
    field_5814
}
