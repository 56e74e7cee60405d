// Stand-in for the host (Minecraft): Entity, something with a position, velocity, rotation and hitbox living in a world.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    public int field_6012;
    public double field_6017;

    private class_1937 world;
    private final UUID uuid;
    private double x;
    private double y;
    private double z;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    private boolean removed;
    private class_1297 vehicle;
    private final float width;
    private final float height;

    protected class_1297(class_1937 world, float width, float height) {
        this(world, UUID.randomUUID(), width, height);
    }

    protected class_1297(class_1937 world, UUID uuid, float width, float height) {
        this.world = world;
        this.uuid = uuid;
        this.width = width;
        this.height = height;
    }

    abstract String typeName();

    public class_1937 method_73183() {
        return world;
    }

    void setWorld(class_1937 world) {
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public class_238 method_5829() {
        double half = width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + height, z + half);
    }

    public class_243 method_5720() {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        double horizontal = Math.cos(pitchRad);
        return new class_243(Math.sin(yawRad) * horizontal, -Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5715() {
        return sneaking;
    }

    /** setSneaking */
    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
        method_5848();
        if (world != null) {
            world.removeEntity(this);
        }
    }

    /**
     * Only clears the vehicle field here; Minecraft also takes this entity off the vehicle's
     * passenger list.
     */
    public void method_5848() {
        vehicle = null;
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    /**
     * Always builds the name from the type's translation key here, whereas Minecraft returns a
     * custom name first when one is set.
     */
    public class_2561 method_5477() {
        return class_2561.method_43471("entity.minecraft." + typeName());
    }

    /**
     * Returns the plain name here, whereas Minecraft also applies team formatting and hover
     * details to the display name.
     */
    public class_2561 method_5476() {
        return method_5477();
    }

    public void method_5773() {
        field_6012++;
        if (vehicle != null) {
            if (vehicle.removed) {
                method_5848();
            } else {
                method_5814(vehicle.x, vehicle.y + vehicle.height, vehicle.z);
            }
        }
    }
}
