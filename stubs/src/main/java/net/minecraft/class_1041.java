// Stand-in for the host (Minecraft): Window, the game window: its GUI-scaled size and which keys are held.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_1041 {
    /**
     * Held keys come only from setKeyHeld here, whereas the game asks GLFW for the key's current
     * state.
     */
    private final Set<Integer> heldKeys = new HashSet<>();
    private int scaledWidth;
    private int scaledHeight;

    public class_1041(int scaledWidth, int scaledHeight) {
        resize(scaledWidth, scaledHeight);
    }

    public void resize(int scaledWidth, int scaledHeight) {
        if (scaledWidth <= 0 || scaledHeight <= 0) {
            throw new IllegalArgumentException("Window size must be positive");
        }
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int scaledWidth() {
        return scaledWidth;
    }

    public int scaledHeight() {
        return scaledHeight;
    }

    public void setKeyHeld(int key, boolean held) {
        if (held) {
            heldKeys.add(key);
        } else {
            heldKeys.remove(key);
        }
    }

    public boolean isKeyHeld(int key) {
        return heldKeys.contains(key);
    }
}
