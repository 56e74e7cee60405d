// Stand-in for the host (Minecraft): RegistryWrapper, here only the holder of WrapperLookup (registry access).
package net.minecraft;

public interface class_7225<T> {
    /** WrapperLookup */
    interface class_7874 {
    }
}
