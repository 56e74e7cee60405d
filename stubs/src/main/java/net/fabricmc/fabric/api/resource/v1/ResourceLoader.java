// Stand-in for the host (Fabric API): ResourceLoader, keeps the reloaders mods register per resource type.
package net.fabricmc.fabric.api.resource.v1;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

public final class ResourceLoader {
    private static final Map<class_3264, ResourceLoader> LOADERS = new EnumMap<>(class_3264.class);

    private final class_3264 type;
    private final Map<class_2960, class_4013> reloaders = new LinkedHashMap<>();

    private ResourceLoader(class_3264 type) {
        this.type = type;
    }

    public static synchronized ResourceLoader get(class_3264 type) {
        return LOADERS.computeIfAbsent(type, ResourceLoader::new);
    }

    public synchronized void registerReloader(class_2960 id, class_4013 reloader) {
        if (reloaders.putIfAbsent(id, reloader) != null) {
            throw new IllegalStateException("Reloader " + id + " is already registered for " + type);
        }
    }

    /**
     * Calls each reloader directly with the given manager, one after another in registration
     * order, whereas Fabric API runs registered reloaders as part of the game's resource reload.
     */
    public void reload(class_3300 manager) {
        Map<class_2960, class_4013> snapshot;
        synchronized (this) {
            snapshot = new LinkedHashMap<>(reloaders);
        }
        for (class_4013 reloader : snapshot.values()) reloader.method_14491(manager);
    }
}
