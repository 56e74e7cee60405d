// Stand-in for the host (Minecraft): RecipeEntry, a recipe with its id.
package net.minecraft;

public record class_8786<T extends class_1860<?>>(class_5321<class_1860<?>> comp_1932, T comp_1933) {
    @Override
    public String toString() {
        return comp_1932.method_29177().toString();
    }
}
