// Stand-in for the host (Minecraft): ClearAllEffectsConsumeEffect, removes every status effect (milk).
package net.minecraft;

public final class class_10133 implements class_10134 {
    /** INSTANCE */
    public static final class_10133 field_53805 = new class_10133();

    @Override
    public boolean method_62866(class_1937 world, class_1799 stack, class_1309 user) {
        return user.method_6012();
    }
}
