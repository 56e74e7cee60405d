// Stand-in for the host (Minecraft): WorldAccess, the view of a world that block code reads and changes.
package net.minecraft;

public interface class_1936 {
    class_2680 method_8320(class_2338 pos);

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8650(class_2338 pos, boolean move);
}
