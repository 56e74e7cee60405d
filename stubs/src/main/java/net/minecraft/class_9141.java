// Stand-in for the host (Minecraft): PacketDecoder, reads a value from a buffer.
package net.minecraft;

@FunctionalInterface
public interface class_9141<B, V> {
    V decode(B buf);
}
