// Stand-in for the host (Minecraft): AdvancementEntry, a loaded advancement: its id, criteria and requirements.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Unlike Minecraft's, which holds an Advancement, this stub keeps raw JSON criteria and plain
 * requirement lists.
 */
public final class class_8779 {
    final class_2960 id;
    final Map<String, JsonObject> criteria;
    final List<List<String>> requirements;

    class_8779(class_2960 id, Map<String, JsonObject> criteria, List<List<String>> requirements) {
        this.id = id;
        this.criteria = Map.copyOf(criteria);
        this.requirements = requirements.stream().map(List::copyOf).toList();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_8779 entry && entry.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
