// Stand-in for the host (Minecraft): ItemStack, an item with a count and its own component changes.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Imitates Minecraft's ItemStack: each stack holds only its changes against the item's default
 * components, an empty Optional marking a removed default, and reads fall back to those defaults.
 * The codec builds and parses a Gson tree itself, with the id, the count and the changes keyed by
 * component id, a leading ! marking a removal. Minecraft's codec instead works through
 * DataFixerUpper's DynamicOps.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0, new LinkedHashMap<>());

    /** CODEC */
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @Override
        public JsonElement encodeJson(class_1799 stack) {
            if (stack.method_7960()) {
                throw new IllegalArgumentException("Empty stack cannot be encoded");
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
            json.addProperty("count", stack.method_7947());
            JsonObject components = stack.encodeChanges();
            if (components.size() > 0) {
                json.add("components", components);
            }
            return json;
        }

        @Override
        public class_1799 decodeJson(JsonElement json) {
            if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("id")) {
                throw new IllegalArgumentException("Not an item stack: " + json);
            }
            JsonObject object = json.getAsJsonObject();
            class_2960 id = class_2960.method_60654(object.get("id").getAsString());
            if (!class_7923.field_41178.method_10250(id)) {
                throw new IllegalArgumentException("Unknown item: " + id);
            }
            int count = object.has("count") ? object.get("count").getAsInt() : 1;
            if (count < 1 || count > 99) {
                throw new IllegalArgumentException("Bad stack count: " + count);
            }
            class_1799 stack = new class_1799(class_7923.field_41178.method_63535(id), count);
            if (stack.method_7960()) {
                throw new IllegalArgumentException("Empty stack: " + json);
            }
            if (object.has("components")) {
                stack.decodeChanges(object.getAsJsonObject("components"));
            }
            return stack;
        }
    };

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Optional<Object>> changes;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.method_8389(), count, new LinkedHashMap<>());
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Optional<Object>> changes) {
        this.item = item;
        this.count = count;
        this.changes = changes;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public void method_57008(int amount, class_1309 entity) {
        if (entity == null || !entity.method_56992()) {
            method_7934(amount);
        }
    }

    public int method_7914() {
        // Reads the item's fixed limit, where Minecraft reads the stack's max stack size
        // component, so changing that limit on one stack has no effect here.
        return method_7960() ? 1 : item.maxCount();
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.isIn(method_7909(), tag);
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(changes));
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        if (method_7960()) {
            return null;
        }
        Optional<Object> change = changes.get(type);
        if (change != null) {
            return (T) change.orElse(null);
        }
        return item.method_57347().method_58694(type);
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) {
        return method_58694(type) != null;
    }

    /** set */
    public <T> T method_57379(class_9331<T> type, T value) {
        T previous = method_58694(type);
        if (this == field_8037) {
            return previous;
        }
        if (Objects.equals(value, item.method_57347().method_58694(type))) {
            changes.remove(type);
        } else {
            changes.put(type, Optional.ofNullable(value));
        }
        return previous;
    }

    private Map<class_9331<?>, Object> merged() {
        Map<class_9331<?>, Object> all = new LinkedHashMap<>();
        if (method_7960()) {
            return all;
        }
        for (class_9331<?> type : item.method_57347().method_57831()) {
            all.put(type, item.method_57347().method_58694(type));
        }
        changes.forEach((type, value) -> {
            if (value.isPresent()) {
                all.put(type, value.get());
            } else {
                all.remove(type);
            }
        });
        return all;
    }

    public class_2561 method_7964() {
        class_2561 custom = method_58694(class_9334.field_49631);
        if (custom != null) {
            return custom;
        }
        // A potion is named by what it holds: item.minecraft.potion.effect.water is a Water Bottle.
        class_1844 contents = method_58694(class_9334.field_49651);
        String key = method_7909().translationKey();
        return class_2561.method_43471(contents == null ? key : key + ".effect."
                + contents.comp_2378().map(potion -> class_7923.field_41179.method_10221(potion.comp_349()).method_12832()).orElse("empty"));
    }

    public Optional<class_5632> method_32347() {
        return method_7909().tooltipData(this);
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a == b || a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) {
            return a.method_7960() && b.method_7960();
        }
        return a.method_7909() == b.method_7909() && a.merged().equals(b.merged());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private JsonObject encodeChanges() {
        JsonObject json = new JsonObject();
        changes.forEach((type, value) -> {
            class_2960 id = class_7923.field_49658.method_10221(type);
            Codec codec = type.codec();
            if (id == null || codec == null) {
                return;
            }
            if (value.isPresent()) {
                json.add(id.toString(), codec.encodeJson(value.get()));
            } else {
                json.add("!" + id, new JsonObject());
            }
        });
        return json;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void decodeChanges(JsonObject json) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            boolean removed = entry.getKey().startsWith("!");
            class_2960 id = class_2960.method_60654(removed ? entry.getKey().substring(1) : entry.getKey());
            class_9331 type = class_7923.field_49658.method_63535(id);
            if (type == null || type.codec() == null) {
                throw new IllegalArgumentException("Unknown component: " + id);
            }
            changes.put(type, removed ? Optional.empty() : Optional.of(type.codec().decodeJson(entry.getValue())));
        }
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
