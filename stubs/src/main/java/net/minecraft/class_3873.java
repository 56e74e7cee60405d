// Stand-in for the host (Minecraft): FurnaceScreen, the furnace's screen.
package net.minecraft;

public class class_3873 extends class_489<class_3858> {
    public class_3873(class_3858 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, class_2960.method_60656("textures/gui/container/furnace.png"),
                class_2960.method_60656("container/furnace/lit_progress"), class_2960.method_60656("container/furnace/burn_progress"));
    }
}
