// Stand-in for the host (Fabric API): EnvType, the physical side (client or dedicated server).
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
