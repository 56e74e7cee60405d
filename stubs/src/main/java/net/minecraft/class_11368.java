// Stand-in for the host (Minecraft): ReadView, the map-backed view a block entity reads its saved data from.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_11368 {
    private final Map<String, Object> values;

    public class_11368(class_11372 written) {
        this.values = new LinkedHashMap<>(written.values);
    }

    /** getString */
    public String method_71428(String key, String fallback) {
        return values.get(key) instanceof String value ? value : fallback;
    }

    /** getInt */
    public int method_71424(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }

    /** getBoolean */
    public boolean method_71433(String key, boolean fallback) {
        return values.get(key) instanceof Boolean value ? value : fallback;
    }

    /** read */
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        if (!(values.get(key) instanceof JsonElement json)) return Optional.empty();
        try {
            // This decodes JSON kept in memory, whereas the game reads NBT and also reports decode
            // failures through its error reporter.
            return Optional.of(codec.decodeJson(json));
        } catch (RuntimeException exception) {
            return Optional.empty();
        }
    }
}
