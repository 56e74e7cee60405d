// Stand-in for the host (Minecraft): Formatting, the named text colors the mod uses.
package net.minecraft;

public enum class_124 {
    /** DARK_GREEN */
    field_1077("dark_green", 0x00AA00),
    /** GOLD */
    field_1065("gold", 0xFFAA00),
    /** GRAY */
    field_1080("gray", 0xAAAAAA),
    /** DARK_GRAY */
    field_1063("dark_gray", 0x555555),
    /** BLUE */
    field_1078("blue", 0x5555FF),
    /** GREEN */
    field_1060("green", 0x55FF55),
    /** RED */
    field_1061("red", 0xFF5555),
    /** LIGHT_PURPLE */
    field_1076("light_purple", 0xFF55FF),
    /** YELLOW */
    field_1054("yellow", 0xFFFF55),
    /** WHITE */
    field_1068("white", 0xFFFFFF);

    private final String formatName;
    private final int color;

    class_124(String formatName, int color) {
        this.formatName = formatName;
        this.color = color;
    }

    public int colorValue() {
        return color;
    }

    @Override
    public String toString() {
        return formatName;
    }
}
