// Stand-in for the host (Minecraft): OrderedText, a line of styled text runs ready to draw.
package net.minecraft;

import java.util.List;

public interface class_5481 {
    @FunctionalInterface
    interface RunVisitor {
        boolean accept(String string, class_2583 style);
    }

    /**
     * Visits whole-string runs; the game's ordered text visits each code point with its index and
     * style.
     */
    boolean visitRuns(RunVisitor visitor);

    default String asString() {
        StringBuilder sb = new StringBuilder();
        visitRuns((string, style) -> {
            sb.append(string);
            return true;
        });
        return sb.toString();
    }

    static class_5481 styled(String string, class_2583 style) {
        return visitor -> string.isEmpty() || visitor.accept(string, style);
    }

    static class_5481 concat(List<class_5481> parts) {
        List<class_5481> copy = List.copyOf(parts);
        return visitor -> {
            for (class_5481 part : copy) {
                if (!part.visitRuns(visitor)) return false;
            }
            return true;
        };
    }
}
