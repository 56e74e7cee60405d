// Stand-in for the host (Fabric API): PacketSender, sends payloads back over one connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;

@FunctionalInterface
public interface PacketSender {
    void sendPacket(class_8710 payload);
}
