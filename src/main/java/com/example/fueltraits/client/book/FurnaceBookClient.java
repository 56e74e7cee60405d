/*
 * Gives every class_489 screen its own FurnaceBookPanel as the screen initializes, then routes
 * server replies, per-frame positioning and drawing, ticks and input to that panel. A static field
 * points at the newest panel. Reply packets reach it only while it is open and its screen is still
 * the client's field_1755, and removing a screen clears the field. While a panel is open, its
 * input hooks swallow clicks, releases, drags, scrolls and key presses. When it is closed, each
 * hook returns true so the screen handles input normally.
 */
package com.example.fueltraits.client.book;

import com.example.fueltraits.book.FurnaceBookData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_489;

/**
 * Wiring for the custom recipe book on a furnace screen.
 */
@Environment(EnvType.CLIENT)
public final class FurnaceBookClient {

    /** The panel of the most recently opened furnace screen; replies go to it. */
    private static FurnaceBookPanel current;

    private FurnaceBookClient() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(FurnaceBookData.Reply.ID, (payload, context) -> {
            FurnaceBookPanel panel = current;
            // A reply that arrives for a closed panel, or after its screen was replaced, is
            // dropped rather than held for later.
            if (panel != null && panel.isOpen() && context.client().field_1755 == panel.screen) {
                panel.accept(payload);
            }
        });

        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!(screen instanceof class_489<?> handled)) {
                return;
            }
            FurnaceBookPanel panel = new FurnaceBookPanel(handled);
            // Only the newest panel receives replies, though each screen's own hooks stay bound to
            // the panel its lambdas captured.
            current = panel;

            Screens.getButtons(screen).add(panel.button);

            ScreenEvents.beforeRender(screen).register((s, draw, mouseX, mouseY, delta) -> panel.position());
            ScreenEvents.afterRender(screen).register((s, draw, mouseX, mouseY, delta) -> panel.render(draw, mouseX, mouseY));
            ScreenEvents.afterTick(screen).register(s -> panel.tick());

            ScreenEvents.remove(screen).register(s -> {
                // The identity check keeps an older screen's removal from clearing a newer panel
                // if that panel was installed first.
                if (current == panel) {
                    current = null;
                }
            });

            ScreenMouseEvents.allowMouseClick(screen).register((s, click) -> {
                if (!panel.isOpen()) {
                    return true;
                }
                // Only a method_74245 value of 0 is forwarded to the panel; other clicks are still
                // consumed by the false return below.
                if (click.method_74245() == 0) {
                    panel.click(click.comp_4798(), click.comp_4799());
                }
                return false;
            });
            ScreenMouseEvents.allowMouseRelease(screen).register((s, click) -> {
                if (!panel.isOpen()) {
                    return true;
                }
                // End any drag in progress and keep the release from reaching the screen's widgets.
                screen.method_25398(false);
                return false;
            });
            ScreenMouseEvents.allowMouseDrag(screen).register((s, click, dx, dy) -> !panel.isOpen());
            ScreenMouseEvents.allowMouseScroll(screen).register((s, x, y, h, v) -> {
                if (!panel.isOpen()) {
                    return true;
                }
                panel.scroll(x, y, v);
                return false;
            });
            ScreenKeyboardEvents.allowKeyPress(screen).register((s, key) -> {
                if (!panel.isOpen()) {
                    return true;
                }
                panel.key(key.comp_4795());
                return false;
            });
        });
    }
}
