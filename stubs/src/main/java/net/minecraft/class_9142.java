// Stand-in for the host (Minecraft): PacketEncoder, writes a value into a buffer.
package net.minecraft;

@FunctionalInterface
public interface class_9142<B, V> {
    void encode(B buf, V value);
}
