// Stand-in for the host (Minecraft): ComponentType, the key of one typed data component on an item stack.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private final Codec<T> codec;

    private class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    /** builder */
    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    public Codec<T> codec() {
        return codec;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_49658.method_10221(this);
        return id != null ? id.toString() : "unregistered component";
    }

    /** ComponentType.Builder */
    public static final class class_9332<T> {
        private Codec<T> codec;

        /** codec */
        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /** build */
        public class_9331<T> method_57880() {
            return new class_9331<>(codec);
        }
    }
}
