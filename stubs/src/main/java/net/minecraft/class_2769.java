// Stand-in for the host (Minecraft): Property, a named block-state property with its allowed values.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    /** The property's name, as written in block-state strings. */
    public String method_11899() {
        return this.name;
    }

    public Class<T> method_11902() {
        return this.type;
    }

    /** All allowed values, in order; the first is the default. */
    public abstract List<T> method_11898();

    /** Writes a value as text. */
    public abstract String method_11901(T value);

    /** Reads a value from text, empty when it is not allowed. */
    public abstract Optional<T> method_11900(String text);

    @Override
    public String toString() {
        return this.name;
    }
}
