/*
 * Links one trait id to item ids and item tags read from JSON, and tests whether a stack carries
 * that trait. fromJson sorts each "items" entry into an id or a '#'-prefixed tag and freezes both
 * sets. matches tries the exact id before walking the tags.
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

public record FuelTraitDefinition(class_2960 id, Set<class_2960> items, Set<class_6862<class_1792>> tags) {
    public boolean matches(class_1799 stack) {
        // This early return means listed items still fail when method_7960 reports the stack as
        // empty.
        if (stack.method_7960()) {
            return false;
        }

        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        if (items.contains(itemId)) {
            return true;
        }

        // Reached only when the id is not listed directly. The first matching tag ends the search.
        for (class_6862<class_1792> tag : tags) {
            if (stack.method_31573(tag)) {
                return true;
            }
        }

        return false;
    }

    public static FuelTraitDefinition fromJson(class_2960 traitId, JsonObject json) {
        Set<class_2960> items = new HashSet<>();
        Set<class_6862<class_1792>> tags = new HashSet<>();
        // A missing "items" key gives null here, producing a trait that matches nothing. A
        // non-array value throws.
        JsonArray array = json.getAsJsonArray("items");

        if (array != null) {
            for (JsonElement element : array) {
                // A non-primitive entry makes getAsString throw, which aborts loading this trait.
                String value = element.getAsString();
                // Entries prefixed with '#' refer to item tags
                if (value.startsWith("#")) {
                    // substring(1) removes the '#', so "#ns:path" yields a tag key for ns:path.
                    class_2960 tagId = class_2960.method_60654(value.substring(1));
                    tags.add(class_6862.method_40092(class_7924.field_41197, tagId));
                } else {
                    items.add(class_2960.method_60654(value));
                }
            }
        }

        // Freezing the sets keeps the loaded definition unchanged, and duplicate entries count
        // once.
        return new FuelTraitDefinition(traitId, Set.copyOf(items), Set.copyOf(tags));
    }
}
