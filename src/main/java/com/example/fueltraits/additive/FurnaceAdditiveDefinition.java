/*
 * Describes one furnace additive type loaded from JSON as a set of item ids plus a set of item
 * tags. A stack matches when its item is listed directly or carries any listed tag. fromJson
 * treats entries prefixed with '#' as tags and all other entries as item ids.
 */
package com.example.fueltraits.additive;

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

public record FurnaceAdditiveDefinition(class_2960 id, Set<class_2960> items, Set<class_6862<class_1792>> tags) {
    /**
     * An empty stack never matches. The direct item-id lookup runs before the tag loop, but both
     * paths give the same result.
     */
    public boolean matches(class_1799 stack) {
        if (stack.method_7960()) return false;
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        if (items.contains(itemId)) return true;
        for (class_6862<class_1792> tag : tags) if (stack.method_31573(tag)) return true;
        return false;
    }

    /**
     * A missing "items" array gives a definition that matches nothing. Duplicate entries collapse
     * in the sets; for example, ["#a:b", "a:c", "a:c"] yields one tag and one item.
     */
    public static FurnaceAdditiveDefinition fromJson(class_2960 additiveId, JsonObject json) {
        Set<class_2960> items = new HashSet<>();
        Set<class_6862<class_1792>> tags = new HashSet<>();
        JsonArray array = json.getAsJsonArray("items");
        if (array != null) {
            for (JsonElement element : array) {
                // With Gson, getAsString throws on an object or array element, so a single
                // malformed entry makes the whole definition fail to parse.
                String value = element.getAsString();
                // Entries starting with '#' refer to item tags
                if (value.startsWith("#")) {
                    class_2960 tagId = class_2960.method_60654(value.substring(1));
                    tags.add(class_6862.method_40092(class_7924.field_41197, tagId));
                } else {
                    items.add(class_2960.method_60654(value));
                }
            }
        }
        // Set.copyOf stores unmodifiable sets, so the record's contents cannot change after
        // parsing.
        return new FurnaceAdditiveDefinition(additiveId, Set.copyOf(items), Set.copyOf(tags));
    }
}
