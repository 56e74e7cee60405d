/*
 * Links one heat level to a set of item ids and item tags loaded from JSON, and tests whether a
 * stack belongs to that level. fromJson splits the "items" array into plain ids and '#'-prefixed
 * tag ids, then freezes both sets. matches checks the stack's id first and then each tag, stopping
 * at the first hit.
 */
package com.example.fueltraits.fuel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public record FuelHeatDefinition(HeatLevel level, Set<class_2960> items, Set<class_6862<class_1792>> tags) {
    public boolean matches(class_1799 stack) {
        // When method_7960 is true the stack is rejected before any lookup, even if its item is
        // listed.
        if (stack.method_7960()) {
            return false;
        }

        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        if (items.contains(itemId)) {
            return true;
        }

        // Tags are checked only when the id is not listed directly. Any single hit is enough, so
        // the order of the set does not change the answer.
        for (class_6862<class_1792> tag : tags) {
            if (stack.method_31573(tag)) {
                return true;
            }
        }

        return false;
    }

    public static FuelHeatDefinition fromJson(HeatLevel level, JsonObject json) {
        Set<class_2960> items = new HashSet<>();
        Set<class_6862<class_1792>> tags = new HashSet<>();
        // Gson returns null when "items" is absent, which leaves both sets empty, so the
        // definition never matches. A non-array value throws instead.
        JsonArray array = json.getAsJsonArray("items");

        if (array != null) {
            for (JsonElement element : array) {
                // getAsString throws for an object or nested array entry, so one malformed entry
                // fails the whole definition.
                String value = element.getAsString();
                // Entries prefixed with '#' refer to item tags
                if (value.startsWith("#")) {
                    // Drops the '#' before parsing, so "#ns:path" becomes a tag key with id
                    // ns:path.
                    class_2960 tagId = class_2960.method_60654(value.substring(1));
                    tags.add(class_6862.method_40092(class_7924.field_41197, tagId));
                } else {
                    items.add(class_2960.method_60654(value));
                }
            }
        }

        // Set.copyOf makes both sets immutable, and repeated entries in the array collapse into
        // one.
        return new FuelHeatDefinition(level, Set.copyOf(items), Set.copyOf(tags));
    }
}
