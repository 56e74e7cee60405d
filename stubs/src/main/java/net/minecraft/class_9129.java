// Stand-in for the host (Minecraft): RegistryByteBuf, a packet buffer that also knows the game's registries.
package net.minecraft;

public class class_9129 extends class_2540 {

    public class_9129(class_5455 registries) {
    }

    public class_9129(byte[] data, class_5455 registries) {
        super(data);
    }
}
