// Stand-in for the host (Minecraft): PotionContentsComponent, which potion (and extra effects) a bottle holds.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Imitates Minecraft's PotionContentsComponent, keeping only the potion and the extra effects.
 */
public record class_1844(Optional<class_6880<class_1842>> comp_2378, List<class_1293> comp_2380) implements class_10127 {
    /** DEFAULT */
    public static final class_1844 field_49274 = new class_1844(Optional.empty(), List.of());
    /** CODEC, the plain form: the potion's id, or nothing (the stand-in's bottles carry no extra effects). */
    static final Codec<class_1844> CODEC = new Codec<>() {
        @Override
        public JsonElement encodeJson(class_1844 value) {
            if (value.comp_2378.isEmpty()) {
                return JsonNull.INSTANCE;
            }
            return new JsonPrimitive(class_7923.field_41179.method_10221(value.comp_2378.get().comp_349()).toString());
        }

        @Override
        public class_1844 decodeJson(JsonElement json) {
            if (json == null || json.isJsonNull()) {
                return field_49274;
            }
            class_1842 potion = class_7923.field_41179.method_63535(class_2960.method_60654(Codec.STRING.decodeJson(json)));
            if (potion == null) {
                throw new IllegalArgumentException("Unknown potion: " + json);
            }
            return new class_1844(class_6880.method_40223(potion));
        }
    };

    public class_1844 {
        comp_2380 = List.copyOf(comp_2380);
    }

    private class_1844(class_6880<class_1842> potion) {
        this(Optional.of(potion), List.of());
    }

    /** createStack */
    public static class_1799 method_57400(class_1792 item, class_6880<class_1842> potion) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49651, new class_1844(potion));
        return stack;
    }

    /** matches */
    public boolean method_57401(class_6880<class_1842> potion) {
        return comp_2378.isPresent() && comp_2378.get().comp_349() == potion.comp_349();
    }

    /** onConsume */
    @Override
    public void method_62831(class_1937 world, class_1309 user, class_1799 stack, class_10124 consumable) {
        if (world.method_8608()) {
            return;
        }
        List<class_1293> all = new ArrayList<>(comp_2378.map(potion -> potion.comp_349().effects()).orElse(List.of()));
        all.addAll(comp_2380);
        for (class_1293 effect : all) {
            // Adds every effect as a lasting status effect, where Minecraft applies instant
            // effects such as healing at once.
            user.method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578()));
        }
    }
}
