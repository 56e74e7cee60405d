// Stand-in for the host (Minecraft): Vec3d, an immutable 3D vector of doubles (positions, directions, velocities).
package net.minecraft;

public class class_243 {
    /** ZERO */
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);

    /** x */
    public final double field_1352;
    /** y */
    public final double field_1351;
    /** z */
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /** normalize */
    public class_243 method_1029() {
        double length = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        return length < 1.0E-5 ? field_1353 : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }

    /** add */
    public class_243 method_1019(class_243 other) {
        return method_1031(other.field_1352, other.field_1351, other.field_1350);
    }

    /** add */
    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    /** multiply */
    public class_243 method_1021(double scale) {
        return new class_243(field_1352 * scale, field_1351 * scale, field_1350 * scale);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_243 vec && Double.compare(vec.field_1352, field_1352) == 0
                && Double.compare(vec.field_1351, field_1351) == 0 && Double.compare(vec.field_1350, field_1350) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350);
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
