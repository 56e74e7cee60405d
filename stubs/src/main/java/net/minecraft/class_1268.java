// Stand-in for the host (Minecraft): Hand, which hand a player uses.
package net.minecraft;

public enum class_1268 {
    /** MAIN_HAND */
    field_5808,
    field_5810
}
