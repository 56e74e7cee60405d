// Stand-in for the host (Minecraft): RegistryEntry, a handle on one value, either bare (direct) or registered under a key (reference).
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** matchesId */
    boolean method_40226(class_2960 id);

    /** of */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    /** Direct */
    final class class_6881<T> implements class_6880<T> {
        private final T value;

        class_6881(T value) {
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public boolean method_40226(class_2960 id) {
            return false;
        }

        @Override
        public boolean equals(Object other) {
            // Equal to any entry, direct or reference, holding the identical value object; the
            // game's direct entry is a record, equal only to another direct entry with an equal
            // value.
            return other instanceof class_6880<?> entry && entry.comp_349() == value;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(value);
        }

        @Override
        public String toString() {
            return "Direct{" + value + "}";
        }
    }

    /** Reference */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        private class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public static <T> class_6883<T> of(class_5321<T> key, T value) {
            return new class_6883<>(key, value);
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public boolean method_40226(class_2960 id) {
            return key.method_29177().equals(id);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof class_6883<?> ref && key.equals(ref.key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
