// Stand-in for the host (Minecraft): ResourceManager, looks up pack files by identifier (data/<namespace>/<path>).
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_3300 {
    private final Map<class_2960, class_3298> resources;

    public class_3300(Map<class_2960, class_3298> resources) {
        this.resources = new TreeMap<>();
        this.resources.putAll(resources);
    }

    /**
     * Unlike Minecraft's packs, each root here is a plain folder (or the built-in jar) with no
     * pack.mcmeta check or filtering, and a later root's file replaces an earlier one with the
     * same identifier.
     */
    public static class_3300 scan(class_3264 type, List<Path> roots) {
        Map<class_2960, class_3298> found = new LinkedHashMap<>();
        for (Path root : Stream.concat(Stream.of(vanillaPack()), roots.stream()).toList()) {
            Path top = root.resolve(type.method_14413());
            if (!Files.isDirectory(top)) continue;
            try (Stream<Path> files = Files.walk(top)) {
                files.filter(Files::isRegularFile).forEach(file -> {
                    Path relative = top.relativize(file);
                    if (relative.getNameCount() < 2) return;
                    String namespace = relative.getName(0).toString();
                    String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                    class_2960 id = class_2960.method_12829(namespace + ":" + path);
                    if (id != null) found.put(id, new class_3298(() -> Files.newInputStream(file)));
                });
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        return new class_3300(found);
    }

    private static Path vanilla;

    /** The game's built-in pack (the stand-in's own resources, marked by its pack.mcmeta), read under every other pack. */
    private static synchronized Path vanillaPack() {
        if (vanilla == null) {
            try {
                java.net.URI uri = class_3300.class.getResource("/pack.mcmeta").toURI();
                vanilla = uri.getScheme().equals("jar") ? java.nio.file.FileSystems.newFileSystem(uri, Map.of()).getPath("/")
                        : Path.of(uri).getParent();
            } catch (IOException | java.net.URISyntaxException exception) {
                throw new IllegalStateException("Cannot open the vanilla pack", exception);
            }
        }
        return vanilla;
    }

    /** getResource */
    public Optional<class_3298> method_14486(class_2960 id) {
        return Optional.ofNullable(resources.get(id));
    }

    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> result = new TreeMap<>();
        String prefix = startingPath.endsWith("/") ? startingPath : startingPath + "/";
        resources.forEach((id, resource) -> {
            if (id.method_12832().startsWith(prefix) && allowedPathPredicate.test(id)) result.put(id, resource);
        });
        return result;
    }
}
