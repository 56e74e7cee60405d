// Stand-in for the host (Minecraft): CommandRegistryAccess, the registries command arguments may look things up in.
package net.minecraft;

public final class class_7157 {
    private final class_7225.class_7874 registries;

    public class_7157(class_7225.class_7874 registries) {
        this.registries = registries;
    }

    /** The registries available to command arguments. */
    public class_7225.class_7874 registries() {
        return registries;
    }
}
