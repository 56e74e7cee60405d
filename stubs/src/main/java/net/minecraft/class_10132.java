// Stand-in for the host (Minecraft): ApplyEffectsConsumeEffect, gives status effects with a probability.
package net.minecraft;

import java.util.List;

public record class_10132(List<class_1293> effects, float probability) implements class_10134 {
    public class_10132(class_1293 effect, float probability) {
        this(List.of(effect), probability);
    }

    public class_10132(class_1293 effect) {
        this(effect, 1.0F);
    }

    @Override
    public boolean method_62866(class_1937 world, class_1799 stack, class_1309 user) {
        if (world.random.nextFloat() >= probability) {
            return false;
        }
        boolean applied = false;
        for (class_1293 effect : effects) {
            // This copies only the effect type, duration and amplifier, whereas the game copies
            // the whole instance.
            applied |= user.method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578()));
        }
        return applied;
    }
}
