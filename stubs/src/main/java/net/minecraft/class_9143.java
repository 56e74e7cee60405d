// Stand-in for the host (Minecraft): ValueFirstEncoder, writes a value into a buffer, value first.
package net.minecraft;

@FunctionalInterface
public interface class_9143<V, B> {
    void encode(V value, B buf);
}
