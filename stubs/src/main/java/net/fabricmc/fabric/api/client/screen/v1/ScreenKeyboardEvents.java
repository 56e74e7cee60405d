// Stand-in for the host (Fabric API): ScreenKeyboardEvents, per-screen checks that may cancel a key press.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.impl.client.screen.ScreenEventHolder;
import net.minecraft.class_11908;
import net.minecraft.class_437;

public final class ScreenKeyboardEvents {
    public static Event<AllowKeyPress> allowKeyPress(class_437 screen) {
        return ScreenEventHolder.get(screen, "allow_key_press", () -> EventFactory.createArrayBacked(AllowKeyPress.class,
                listeners -> (s, key) -> {
                    for (AllowKeyPress listener : listeners) if (!listener.allowKeyPress(s, key)) return false;
                    return true;
                }));
    }

    @FunctionalInterface
    public interface AllowKeyPress {
        boolean allowKeyPress(class_437 screen, class_11908 key);
    }
}
