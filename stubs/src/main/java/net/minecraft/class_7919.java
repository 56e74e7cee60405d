// Stand-in for the host (Minecraft): Tooltip, a widget's hover text.
package net.minecraft;

import java.util.List;

public final class class_7919 {
    private final class_2561 content;

    private class_7919(class_2561 content) {
        this.content = content;
    }

    /** of */
    public static class_7919 method_47407(class_2561 content) {
        return new class_7919(content);
    }

    List<class_5481> lines(class_327 font) {
        return font.method_1728(content, 170);
    }
}
