// Stand-in for the host (Minecraft): Identifier, a namespaced id "namespace:path".
package net.minecraft;

import java.util.Objects;

public final class class_2960 implements Comparable<class_2960> {
    public static final String DEFAULT_NAMESPACE = "minecraft";

    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** of */
    public static class_2960 method_60655(String namespace, String path) {
        // Empty namespaces and paths are rejected here, while Minecraft accepts them, and the
        // failure is a plain IllegalArgumentException where Minecraft throws its own
        // InvalidIdentifierException.
        if (!validNamespace(namespace) || !validPath(path)) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        return new class_2960(namespace, path);
    }

    /** of */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        if (colon < 0) return method_60655(DEFAULT_NAMESPACE, id);
        return method_60655(colon == 0 ? DEFAULT_NAMESPACE : id.substring(0, colon), id.substring(colon + 1));
    }

    /** ofVanilla */
    public static class_2960 method_60656(String path) {
        return method_60655(DEFAULT_NAMESPACE, path);
    }

    /** tryParse */
    public static class_2960 method_12829(String id) {
        if (id == null) return null;
        try {
            return method_60654(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** getPath */
    public String method_12832() {
        return path;
    }

    /** getNamespace */
    public String method_12836() {
        return namespace;
    }

    private static boolean validNamespace(String s) {
        if (s == null || s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) return false;
        }
        return true;
    }

    private static boolean validPath(String s) {
        if (s == null || s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public int compareTo(class_2960 other) {
        int c = path.compareTo(other.path);
        return c != 0 ? c : namespace.compareTo(other.namespace);
    }
}
