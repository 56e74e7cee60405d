// Stand-in for the host (Minecraft): RegistryByteBuf, a packet buffer that also knows the game's registries.
package net.minecraft;

public class class_9129 extends class_2540 {
    private final class_5455 registries;

    /** An empty buffer to write into. */
    public class_9129(class_5455 registries) {
        this.registries = registries;
    }

    /** A buffer holding received bytes, to read from. */
    public class_9129(byte[] data, class_5455 registries) {
        super(data);
        this.registries = registries;
    }

    public class_5455 registries() {
        return registries;
    }
}
