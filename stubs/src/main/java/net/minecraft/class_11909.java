// Stand-in for the host (Minecraft): Click, a mouse button event at a scaled screen position.
package net.minecraft;

public final class class_11909 {
    private final double x;
    private final double y;
    private final int button;

    public class_11909(double x, double y, int button) {
        this.x = x;
        this.y = y;
        this.button = button;
    }

    /** x */
    public double comp_4798() {
        return x;
    }

    /** y */
    public double comp_4799() {
        return y;
    }

    /** button */
    public int method_74245() {
        return button;
    }
}
