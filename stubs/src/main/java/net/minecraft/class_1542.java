// Stand-in for the host (Minecraft): ItemEntity, an item stack lying or flying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private static final int DESPAWN_AGE = 6000;
    private static final double GRAVITY = 0.04;

    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, 0.25F, 0.25F);
        this.stack = stack;
        method_5814(x, y, z);
        method_18800(world.random.nextDouble() * 0.2 - 0.1, 0.2, world.random.nextDouble() * 0.2 - 0.1);
    }

    /** getStack */
    public class_1799 method_6983() {
        return stack;
    }

    @Override
    String typeName() {
        return "item";
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (stack.method_7960() || field_6012 >= DESPAWN_AGE) {
            method_31472();
            return;
        }
        class_243 velocity = method_18798().method_1031(0.0, -GRAVITY, 0.0);
        class_238 moved = method_5829().method_989(velocity.field_1352, velocity.field_1351, velocity.field_1350);
        // A blocked move stops the item dead here, whereas Minecraft clips the motion against
        // collisions and lets the item slide.
        if (method_73183().method_8587(this, moved)) {
            method_5814(method_23317() + velocity.field_1352, method_23318() + velocity.field_1351,
                    method_23321() + velocity.field_1350);
            method_18799(new class_243(velocity.field_1352 * 0.98, velocity.field_1351 * 0.98, velocity.field_1350 * 0.98));
        } else {
            method_18799(class_243.field_1353);
        }
    }
}
