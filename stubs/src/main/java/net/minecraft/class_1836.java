// Stand-in for the host (Minecraft): TooltipType, whether a tooltip is the basic or the advanced (F3+H) kind.
package net.minecraft;

public final class class_1836 {
    /** BASIC */
    public static final class_1836 field_41070 = new class_1836("basic");

    private final String name;

    private class_1836(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
