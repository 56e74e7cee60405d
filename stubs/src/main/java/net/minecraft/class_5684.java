// Stand-in for the host (Minecraft): TooltipComponent, one measured and drawn block of a tooltip.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

public interface class_5684 {
    /** of */
    static class_5684 method_32663(class_5632 data) {
        class_5684 component = TooltipComponentCallback.EVENT.invoker().getComponent(data);
        if (component == null) {
            throw new IllegalArgumentException("Unknown TooltipComponent");
        }
        return component;
    }

    /** getHeight */
    int method_32661(class_327 font);

    /** getWidth */
    int method_32664(class_327 font);

    /** isSticky */
    default boolean method_62003() {
        return false;
    }

    /** drawText */
    default void method_32665(class_332 context, class_327 font, int x, int y) {
    }

    /** drawItems */
    default void method_32666(class_327 font, int x, int y, int width, int height, class_332 context) {
    }
}
