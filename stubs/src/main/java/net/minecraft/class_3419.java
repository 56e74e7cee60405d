// Stand-in for the host (Minecraft): SoundCategory, the volume slider a sound belongs to.
package net.minecraft;

public enum class_3419 {
    MASTER("master"),
    MUSIC("music"),
    RECORDS("record"),
    WEATHER("weather"),
    /** BLOCKS */
    field_15245("block"),
    HOSTILE("hostile"),
    /** NEUTRAL */
    field_15254("neutral"),
    /** PLAYERS */
    field_15248("player"),
    AMBIENT("ambient"),
    VOICE("voice");

    private final String name;

    class_3419(String name) {
        this.name = name;
    }
}
