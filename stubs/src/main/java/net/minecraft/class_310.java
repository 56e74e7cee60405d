// Stand-in for the host (Minecraft): MinecraftClient, the client singleton: window, font, player, the open screen, ticks, frames and input.
package net.minecraft;

import java.awt.image.BufferedImage;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.fabric.impl.networking.LocalPlayConnection;

public class class_310 {
    private static class_310 instance;

    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** currentScreen */
    public class_437 field_1755;
    /** player */
    public class_746 field_1724;

    private final class_1041 window;
    private class_634 networkHandler;

    public class_310(int scaledWidth, int scaledHeight) {
        this.window = new class_1041(scaledWidth, scaledHeight);
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** getNetworkHandler */
    public class_634 method_1562() {
        return LocalPlayConnection.local() == null ? null : networkHandler;
    }

    void setNetworkHandler(class_634 handler) {
        this.networkHandler = handler;
    }

    /** setScreen */
    public void method_1507(class_437 screen) {
        class_437 old = field_1755;
        if (old != null) {
            old.method_25432();
            ScreenEvents.remove(old).invoker().onRemove(old);
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.scaledWidth(), window.scaledHeight());
        }
    }

    public void tick() {
        class_437 screen = field_1755;
        if (screen != null) {
            screen.method_25393();
            ScreenEvents.afterTick(screen).invoker().afterTick(screen);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Draws one frame of the open screen with the mouse at (mouseX, mouseY) and returns it as an image. */
    public BufferedImage render(int mouseX, int mouseY) {
        BufferedImage image = new BufferedImage(window.scaledWidth(), window.scaledHeight(), BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(this, image);
        context.method_25294(0, 0, image.getWidth(), image.getHeight(), 0xFF3A5A40);
        class_437 screen = field_1755;
        if (screen != null) {
            ScreenEvents.beforeRender(screen).invoker().beforeRender(screen, context, mouseX, mouseY, 1.0F);
            screen.renderWithTooltip(context, mouseX, mouseY, 1.0F);
            ScreenEvents.afterRender(screen).invoker().afterRender(screen, context, mouseX, mouseY, 1.0F);
            context.method_73199();
        }
        return image;
    }

    /** A key goes down: the open screen gets it (unless a listener cancels); with no screen, key bindings count it. */
    public void pressKey(int key) {
        window.setKeyHeld(key, true);
        class_437 screen = field_1755;
        if (screen == null) {
            class_304.onKeyPressed(key);
        } else if (ScreenKeyboardEvents.allowKeyPress(screen).invoker().allowKeyPress(screen, new class_11908(key))) {
            screen.method_25404(new class_11908(key));
        }
    }

    public void releaseKey(int key) {
        window.setKeyHeld(key, false);
    }

    /** Typed characters go to the focused text field of the open screen. */
    public void typeText(String text) {
        if (field_1755 != null && field_1755.focused() instanceof class_342 field) {
            field.write(text);
        }
    }

    /** A mouse button goes down at a GUI position. */
    public boolean click(double x, double y, int button) {
        class_437 screen = field_1755;
        class_11909 click = new class_11909(x, y, button);
        return screen != null && ScreenMouseEvents.allowMouseClick(screen).invoker().allowMouseClick(screen, click)
                && screen.method_25402(click, false);
    }

    public boolean scroll(double x, double y, double horizontal, double vertical) {
        class_437 screen = field_1755;
        return screen != null
                && ScreenMouseEvents.allowMouseScroll(screen).invoker().allowMouseScroll(screen, x, y, horizontal, vertical)
                && screen.method_25401(x, y, horizontal, vertical);
    }
}
