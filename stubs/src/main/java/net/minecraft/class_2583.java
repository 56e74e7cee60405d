// Stand-in for the host (Minecraft): Style, the color and italic flag of a text (null = inherit from the parent).
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
    public static final class_2583 EMPTY = new class_2583(null, null);

    private final Integer color;
    private final Boolean italic;

    private class_2583(Integer color, Boolean italic) {
        this.color = color;
        this.italic = italic;
    }

    /** withItalic */
    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, italic);
    }

    public class_2583 withFormatting(class_124 formatting) {
        // Only the colour is taken here; in Minecraft, an italic formatting sets the italic flag
        // instead.
        return new class_2583(formatting.colorValue(), italic);
    }

    public class_2583 withParent(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, italic != null ? italic : parent.italic);
    }

    public Integer color() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(color, s.color) && Objects.equals(italic, s.italic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, italic);
    }
}
