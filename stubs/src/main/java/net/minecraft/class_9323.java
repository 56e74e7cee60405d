// Stand-in for the host (Minecraft): ComponentMap, an immutable map from component type to value.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Minecraft's ComponentMap is an interface; this stub is one final class over an unmodifiable copy
 * that keeps insertion order.
 */
public final class class_9323 {
    public static final class_9323 field_49584 = new class_9323(Map.of());

    private final Map<class_9331<?>, Object> values;

    private class_9323(Map<class_9331<?>, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static class_9324 method_57827() {
        return new class_9324();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) values.get(type);
    }

    public Set<class_9331<?>> method_57831() {
        return values.keySet();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_9323 map && values.equals(map.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }

    /** Builder */
    public static final class class_9324 {
        private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

        class_9324() {
        }

        public <T> class_9324 method_57840(class_9331<T> type, T value) {
            if (value == null) {
                values.remove(type);
            } else {
                values.put(type, value);
            }
            return this;
        }

        public class_9324 method_57839(class_9323 map) {
            values.putAll(map.values);
            return this;
        }

        public class_9323 method_57838() {
            return values.isEmpty() ? field_49584 : new class_9323(values);
        }
    }
}
