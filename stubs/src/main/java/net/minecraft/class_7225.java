// Stand-in for the host (Minecraft): RegistryWrapper, here only the holder of WrapperLookup (registry access).
package net.minecraft;

import java.util.Optional;

public interface class_7225<T> {
    /** WrapperLookup: finds a registry by its key. */
    interface class_7874 {
        /** The registry with that key, if this lookup has it. */
        @SuppressWarnings("unchecked")
        default <T> Optional<class_2378<T>> registry(class_5321<? extends class_2378<T>> key) {
            for (class_2378<?> registry : class_7923.all()) {
                if (registry.key().equals(key)) return Optional.of((class_2378<T>) registry);
            }
            return Optional.empty();
        }
    }
}
