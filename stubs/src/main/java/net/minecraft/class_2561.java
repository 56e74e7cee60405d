// Stand-in for the host (Minecraft): Text, a literal or translatable text with a style and appended siblings.
package net.minecraft;

public interface class_2561 {
    /** translatable */
    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, null, args);
    }

    /** literal */
    static class_5250 method_43470(String string) {
        return class_5250.literal(string);
    }

    /** translatable */
    static class_5250 method_43471(String key) {
        return class_5250.translatable(key, null);
    }

    /** empty */
    static class_5250 method_43473() {
        return class_5250.literal("");
    }

    /** translatableWithFallback */
    static class_5250 method_48321(String key, String fallback) {
        return class_5250.translatable(key, fallback);
    }

    /** copy */
    class_5250 method_27661();

    String getString();

    boolean visitRuns(class_2583 parentStyle, class_5481.RunVisitor visitor);

    default class_5481 asOrderedText() {
        java.util.List<class_5481> runs = new java.util.ArrayList<>();
        visitRuns(class_2583.EMPTY, (string, style) -> {
            runs.add(class_5481.styled(string, style));
            return true;
        });
        return class_5481.concat(runs);
    }
}
