// Stand-in for the host (Minecraft): MutableText, a literal or translatable text that takes a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;
    private final String fallback;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.EMPTY;

    private class_5250(String literal, String key, String fallback, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    static class_5250 literal(String string) {
        return new class_5250(Objects.requireNonNull(string), null, null, new Object[0]);
    }

    static class_5250 translatable(String key, String fallback, Object... args) {
        return new class_5250(null, Objects.requireNonNull(key), fallback, args.clone());
    }

    public static void addTranslations(Map<String, String> translations) {
        synchronized (LANGUAGE) {
            LANGUAGE.putAll(translations);
        }
    }

    public static String translation(String key) {
        synchronized (LANGUAGE) {
            return LANGUAGE.get(key);
        }
    }

    /** append */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(Objects.requireNonNull(text));
        return this;
    }

    /** append */
    public class_5250 method_27693(String string) {
        return method_10852(literal(string));
    }

    /** formatted */
    public class_5250 method_27692(class_124 formatting) {
        style = style.withFormatting(formatting);
        return this;
    }

    /** styled */
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, fallback, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    private String ownString() {
        if (literal != null) return literal;
        String pattern = translation(key);
        if (pattern == null) pattern = fallback != null ? fallback : key;
        return format(pattern);
    }

    private String format(String pattern) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
                continue;
            }
            char d = pattern.charAt(i + 1);
            if (d == '%') {
                out.append('%');
                i++;
            } else if (d == 's' || d == 'd') {
                out.append(arg(next++));
                i++;
            } else {
                int j = i + 1;
                while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
                if (j > i + 1 && j + 1 < pattern.length() && pattern.charAt(j) == '$'
                        && (pattern.charAt(j + 1) == 's' || pattern.charAt(j + 1) == 'd')) {
                    out.append(arg(Integer.parseInt(pattern.substring(i + 1, j)) - 1));
                    i = j + 1;
                } else {
                    out.append(c);
                }
            }
        }
        return out.toString();
    }

    private String arg(int index) {
        // An argument index past the end gives an empty string here; in the game it is a format
        // error, so the raw pattern is shown instead.
        if (index < 0 || index >= args.length) return "";
        Object arg = args[index];
        return arg instanceof class_2561 text ? text.getString() : String.valueOf(arg);
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(ownString());
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public boolean visitRuns(class_2583 parentStyle, class_5481.RunVisitor visitor) {
        class_2583 effective = style.withParent(parentStyle);
        // Text arguments are flattened into this run's style; the game visits them as runs with
        // their own styles.
        String own = ownString();
        if (!own.isEmpty() && !visitor.accept(own, effective)) return false;
        for (class_2561 sibling : siblings) {
            if (!sibling.visitRuns(effective, visitor)) return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Objects.equals(fallback, t.fallback) && Arrays.equals(args, t.args)
                && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, fallback, Arrays.hashCode(args), style, siblings);
    }

    @Override
    public String toString() {
        return getString();
    }
}
