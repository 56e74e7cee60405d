// Stand-in for the host (Minecraft): MathHelper, small math helpers.
package net.minecraft;

public final class class_3532 {
    /** floor */
    public static int method_15357(double value) {
        int truncated = (int) value;
        return value < truncated ? truncated - 1 : truncated;
    }
}
