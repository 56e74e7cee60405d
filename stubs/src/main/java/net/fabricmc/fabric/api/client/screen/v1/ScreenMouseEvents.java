// Stand-in for the host (Fabric API): ScreenMouseEvents, per-screen checks that may cancel mouse input.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.impl.client.screen.ScreenEventHolder;
import net.minecraft.class_11909;
import net.minecraft.class_437;

/**
 * Only allow checks exist here, while Fabric's ScreenMouseEvents also has before and after events
 * for clicks, releases and scrolls.
 */
public final class ScreenMouseEvents {
    public static Event<AllowMouseClick> allowMouseClick(class_437 screen) {
        return ScreenEventHolder.get(screen, "allow_mouse_click", () -> EventFactory.createArrayBacked(AllowMouseClick.class,
                listeners -> (s, click) -> {
                    for (AllowMouseClick listener : listeners) if (!listener.allowMouseClick(s, click)) return false;
                    return true;
                }));
    }

    public static Event<AllowMouseRelease> allowMouseRelease(class_437 screen) {
        return ScreenEventHolder.get(screen, "allow_mouse_release", () -> EventFactory.createArrayBacked(AllowMouseRelease.class,
                listeners -> (s, click) -> {
                    for (AllowMouseRelease listener : listeners) if (!listener.allowMouseRelease(s, click)) return false;
                    return true;
                }));
    }

    public static Event<AllowMouseDrag> allowMouseDrag(class_437 screen) {
        return ScreenEventHolder.get(screen, "allow_mouse_drag", () -> EventFactory.createArrayBacked(AllowMouseDrag.class,
                listeners -> (s, click, horizontalAmount, verticalAmount) -> {
                    for (AllowMouseDrag listener : listeners) {
                        if (!listener.allowMouseDrag(s, click, horizontalAmount, verticalAmount)) return false;
                    }
                    return true;
                }));
    }

    public static Event<AllowMouseScroll> allowMouseScroll(class_437 screen) {
        return ScreenEventHolder.get(screen, "allow_mouse_scroll", () -> EventFactory.createArrayBacked(AllowMouseScroll.class,
                listeners -> (s, mouseX, mouseY, horizontalAmount, verticalAmount) -> {
                    for (AllowMouseScroll listener : listeners) {
                        if (!listener.allowMouseScroll(s, mouseX, mouseY, horizontalAmount, verticalAmount)) return false;
                    }
                    return true;
                }));
    }

    @FunctionalInterface
    public interface AllowMouseClick {
        boolean allowMouseClick(class_437 screen, class_11909 click);
    }

    @FunctionalInterface
    public interface AllowMouseRelease {
        boolean allowMouseRelease(class_437 screen, class_11909 click);
    }

    @FunctionalInterface
    public interface AllowMouseDrag {
        boolean allowMouseDrag(class_437 screen, class_11909 click, double horizontalAmount, double verticalAmount);
    }

    @FunctionalInterface
    public interface AllowMouseScroll {
        boolean allowMouseScroll(class_437 screen, double mouseX, double mouseY, double horizontalAmount, double verticalAmount);
    }
}
