// Stand-in for the host (Minecraft): BlockStatePropertyLootCondition, passes when the broken block is a given block (optionally with given property values).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_212 implements class_5341 {
    private final class_2248 block;
    private final @Nullable class_4559 properties;

    private class_212(class_2248 block, @Nullable class_4559 properties) {
        this.block = block;
        this.properties = properties;
    }

    public static class_213 method_900(class_2248 block) {
        return new class_213(block);
    }

    @Override
    public boolean test(class_47 context) {
        class_2680 state = context.blockState();
        return state != null && state.method_27852(this.block)
            && (this.properties == null || this.properties.method_22514(state));
    }

    /** BlockStatePropertyLootCondition.Builder */
    public static final class class_213 implements class_5341.class_210 {
        private final class_2248 block;
        private @Nullable class_4559 properties;

        public class_213(class_2248 block) {
            this.block = block;
        }

        public class_213 method_22584(class_4559.class_4560 properties) {
            this.properties = properties.build();
            return this;
        }

        @Override
        public class_5341 build() {
            return new class_212(this.block, this.properties);
        }
    }
}
