// Stand-in for the host (Minecraft): RemoveEffectsConsumeEffect, cures one status effect (honey cures poison).
package net.minecraft;

public record class_10137(class_6880<class_1291> effect) implements class_10134 {
    @Override
    public boolean method_62866(class_1937 world, class_1799 stack, class_1309 user) {
        return user.method_6016(effect);
    }
}
