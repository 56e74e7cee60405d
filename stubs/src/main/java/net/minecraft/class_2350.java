// Stand-in for the host (Minecraft): Direction, the six block faces (a hopper asks a block entity which slots face which side).
package net.minecraft;

public enum class_2350 {
    /** DOWN */
    field_11033,
    /** UP */
    field_11036,
    /** NORTH */
    field_11043,
    /** SOUTH */
    field_11035,
    /** WEST */
    field_11039,
    field_11034
}
