// Stand-in for the host (Minecraft): SlotActionType, what a click on a menu slot does.
package net.minecraft;

public enum class_1713 {
    /** PICKUP: pick up, place, merge or swap with the cursor stack. */
    field_7790,
    /** QUICK_MOVE: shift-click, moves the stack through the handler's quickMove. */
    field_7794
}
