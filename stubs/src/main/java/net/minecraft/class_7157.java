// Stand-in for the host (Minecraft): CommandRegistryAccess, the registries command arguments may look things up in.
package net.minecraft;

public final class class_7157 {

    public class_7157(class_7225.class_7874 registries) {
    }
}
