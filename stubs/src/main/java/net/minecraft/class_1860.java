// Stand-in for the host (Minecraft): Recipe, matches an input and crafts its result.
package net.minecraft;

public interface class_1860<T extends class_9695> {
    /** matches */
    boolean method_8115(T input, class_1937 world);

    /** craft: a fresh result stack for this input. */
    class_1799 method_8116(T input, class_7225.class_7874 registries);

    /** getType */
    class_3956<? extends class_1860<T>> method_17716();
}
