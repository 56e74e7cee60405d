// Stand-in for the host (Minecraft): InputUtil, key codes, key types and key-state queries.
package net.minecraft;

public final class class_3675 {
    /** isKeyPressed */
    public static boolean method_15987(class_1041 window, int key) {
        return window.isKeyHeld(key);
    }

    /** Type */
    public enum class_307 {
        /** KEYSYM */
        field_1668;
    }
}
