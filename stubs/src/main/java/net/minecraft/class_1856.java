// Stand-in for the host (Minecraft): Ingredient, the set of items one recipe slot accepts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class class_1856 implements Predicate<class_1799> {
    private final List<class_6880<class_1792>> entries;

    private class_1856(List<class_6880<class_1792>> entries) {
        if (entries.isEmpty()) throw new IllegalArgumentException("An ingredient needs at least one item");
        this.entries = List.copyOf(entries);
    }

    /** ofItems */
    public static class_1856 method_8091(class_1935... items) {
        List<class_6880<class_1792>> entries = new ArrayList<>();
        // Wraps each item in a direct entry, whereas Minecraft's ofItems uses each item's registry
        // reference entry.
        for (class_1935 item : items) entries.add(class_6880.method_40223(item.method_8389()));
        return new class_1856(entries);
    }

    /** getMatchingItems */
    public Stream<class_6880<class_1792>> method_8105() {
        return entries.stream();
    }

    @Override
    public boolean test(class_1799 stack) {
        for (class_6880<class_1792> entry : entries) {
            if (stack.method_31574(entry.comp_349())) return true;
        }
        return false;
    }
}
