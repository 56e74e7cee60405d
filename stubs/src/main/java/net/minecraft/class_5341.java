// Stand-in for the host (Minecraft): LootCondition, a test a loot pool or entry must pass for one roll.
package net.minecraft;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {
    /** LootCondition.Builder */
    @FunctionalInterface
    interface class_210 {
        class_5341 build();
    }
}
