// Stand-in for the host (Minecraft): Text, a literal or translatable text with a style and appended siblings.
package net.minecraft;

public interface class_2561 {
    /** translatable(key, args): "%s" / "%1$s" in the translation are filled with the args. */
    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, null, args);
    }

    /** literal(string). */
    static class_5250 method_43470(String string) {
        return class_5250.literal(string);
    }

    /** translatable(key). */
    static class_5250 method_43471(String key) {
        return class_5250.translatable(key, null);
    }

    /** empty(). */
    static class_5250 method_43473() {
        return class_5250.literal("");
    }

    /** translatableWithFallback(key, fallback): shows the fallback when the key has no translation. */
    static class_5250 method_48321(String key, String fallback) {
        return class_5250.translatable(key, fallback);
    }

    /** copy(): a mutable copy with the same content, style and siblings. */
    class_5250 method_27661();

    /** The whole text as a plain string, translations resolved. */
    String getString();

    /** This text's own style (unset values come from the parent). */
    class_2583 style();

    /** Visits this text and its siblings as runs of plain string with their effective style; false if stopped. */
    boolean visitRuns(class_2583 parentStyle, class_5481.RunVisitor visitor);

    /** This text as one line of styled runs, for drawing. */
    default class_5481 asOrderedText() {
        java.util.List<class_5481> runs = new java.util.ArrayList<>();
        visitRuns(class_2583.EMPTY, (string, style) -> {
            runs.add(class_5481.styled(string, style));
            return true;
        });
        return class_5481.concat(runs);
    }
}
