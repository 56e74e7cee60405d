// Stand-in for the host (Minecraft): WriteView, the map-backed view a block entity writes its saved data into.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_11372 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public class_11372() {
    }

    /** putString */
    public void method_71469(String key, String value) {
        values.put(key, value);
    }

    /** putInt */
    public void method_71465(String key, int value) {
        values.put(key, value);
    }

    /** putBoolean */
    public void method_71472(String key, boolean value) {
        values.put(key, value);
    }

    /** put */
    public <T> void method_71468(String key, Codec<T> codec, T value) {
        values.put(key, codec.encodeJson(value));
    }

    /** remove */
    public void method_71478(String key) {
        values.remove(key);
    }
}
