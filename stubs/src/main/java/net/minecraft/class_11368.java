// Stand-in for the host (Minecraft): ReadView, the map-backed view a block entity reads its saved data from.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Reads back what a {@link class_11372} wrote. A missing key or a value of another type gives the fallback. */
public class class_11368 {
    private final Map<String, Object> values;

    /** A view over everything the given write view holds (a snapshot: later writes are not seen). */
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

    /** read: decodes the stored value with the codec; empty when missing or when it does not decode. */
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        if (!(values.get(key) instanceof JsonElement json)) return Optional.empty();
        try {
            return Optional.of(codec.decodeJson(json));
        } catch (RuntimeException exception) {
            return Optional.empty();
        }
    }
}
