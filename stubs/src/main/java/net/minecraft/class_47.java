// Stand-in for the host (Minecraft): LootContext, what a loot roll knows: its random source and the block state being broken, if any.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_47 {
    private final class_5819 random;
    private final @Nullable class_2680 blockState;

    public class_47(class_5819 random, @Nullable class_2680 blockState) {
        this.random = random;
        this.blockState = blockState;
    }

    public class_5819 method_294() {
        return this.random;
    }

    public @Nullable class_2680 blockState() {
        return this.blockState;
    }
}
