// Stand-in for the host (Minecraft): KeyBinding, a named key in a category that counts its presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_304 {
    private static final Map<Integer, List<class_304>> BY_KEY = new HashMap<>();

    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        BY_KEY.computeIfAbsent(code, key -> new ArrayList<>()).add(this);
    }

    static void onKeyPressed(int code) {
        for (class_304 binding : BY_KEY.getOrDefault(code, List.of())) binding.timesPressed++;
    }

    /** wasPressed */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** getBoundKeyLocalizedText */
    public class_2561 method_16007() {
        // Only codes 32 to 96 get their own text here; other keys show as unknown, while Minecraft
        // names them, for example key.keyboard.enter.
        if (code > 32 && code < 97) {
            return class_2561.method_43470(String.valueOf((char) code));
        }
        return class_2561.method_43471(code == 32 ? "key.keyboard.space" : "key.keyboard.unknown");
    }

    public String translationKey() {
        return translationKey;
    }

    public class_11900 category() {
        return category;
    }

    /** Category */
    public static final class class_11900 {
        private static final Set<class_2960> CREATED = new HashSet<>();

        private final class_2960 id;

        private class_11900(class_2960 id) {
            this.id = id;
        }

        /** create */
        public static class_11900 method_74698(class_2960 id) {
            synchronized (CREATED) {
                if (!CREATED.add(id)) {
                    throw new IllegalArgumentException("Key category " + id + " already exists");
                }
            }
            return new class_11900(id);
        }

        public class_2960 id() {
            return id;
        }
    }
}
