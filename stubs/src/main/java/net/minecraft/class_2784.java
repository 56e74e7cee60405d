// Stand-in for the host (Minecraft): WorldBorder, the square a world is confined to.
package net.minecraft;

public class class_2784 {
    private double centerX;
    private double centerZ;
    private double size = 5.999997E7;

    /** setSize */
    public void method_11969(double size) {
        // Only stores the size, unlike Minecraft, whose setSize also tells the border's listeners
        // of the change.
        this.size = size;
    }

    public double method_11976() {
        return centerX - size / 2.0;
    }

    public double method_11963() {
        return centerX + size / 2.0;
    }

    public double method_11958() {
        return centerZ - size / 2.0;
    }

    public double method_11977() {
        return centerZ + size / 2.0;
    }

    public boolean method_11952(class_2338 pos) {
        return pos.method_10263() + 1 > method_11976() && pos.method_10263() < method_11963()
                && pos.method_10260() + 1 > method_11958() && pos.method_10260() < method_11977();
    }

    public boolean method_11966(class_238 box) {
        return box.field_1320 > method_11976() && box.field_1323 < method_11963()
                && box.field_1324 > method_11958() && box.field_1321 < method_11977();
    }
}
