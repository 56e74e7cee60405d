// Stand-in for the host (Minecraft): Recipe, matches an input and crafts its result.
package net.minecraft;

public interface class_1860<T extends class_9695> {
    /** getType */
    class_3956<? extends class_1860<T>> method_17716();
}
