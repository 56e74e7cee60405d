// Stand-in for the host (Minecraft): InputUtil, key codes, key types and key-state queries.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    /** isKeyPressed(window, GLFW key code): whether the key is held down in the window. */
    public static boolean method_15987(class_1041 window, int key) {
        return window.isKeyHeld(key);
    }

    /** Type: what a key code counts (keyboard key symbols here). */
    public enum class_307 {
        /** KEYSYM: a GLFW keyboard key code. */
        field_1668;
    }
}
