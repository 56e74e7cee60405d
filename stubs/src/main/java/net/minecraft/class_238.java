// Stand-in for the host (Minecraft): Box, an axis-aligned bounding box (entity hitboxes, collision checks).
package net.minecraft;

public class class_238 {
    /** minX */
    public final double field_1323;
    /** minY */
    public final double field_1322;
    /** minZ */
    public final double field_1321;
    /** maxX */
    public final double field_1320;
    /** maxY */
    public final double field_1325;
    /** maxZ */
    public final double field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    /** offset */
    public class_238 method_989(double x, double y, double z) {
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    @Override
    public String toString() {
        return "AABB[" + field_1323 + ", " + field_1322 + ", " + field_1321 + "] -> ["
                + field_1320 + ", " + field_1325 + ", " + field_1324 + "]";
    }
}
