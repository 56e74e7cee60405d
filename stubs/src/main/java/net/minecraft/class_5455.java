// Stand-in for the host (Minecraft): DynamicRegistryManager, the registries a world or server runs with.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    class_5455 STATIC = new class_5455() {
    };
}
