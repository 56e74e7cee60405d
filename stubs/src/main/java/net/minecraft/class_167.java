// Stand-in for the host (Minecraft): AdvancementProgress, one player's progress on one advancement.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_167 {
    private final List<List<String>> requirements;
    private final Map<String, class_178> criteria = new LinkedHashMap<>();

    class_167(List<List<String>> requirements) {
        this.requirements = requirements;
        for (List<String> group : requirements) {
            for (String name : group) criteria.putIfAbsent(name, new class_178());
        }
    }

    /** getCriterionProgress */
    public class_178 method_737(String name) {
        return criteria.get(name);
    }

    /** isDone */
    public boolean method_740() {
        if (requirements.isEmpty()) return false;
        return requirements.stream().allMatch(group -> group.stream().anyMatch(name -> criteria.get(name).method_784()));
    }

    boolean obtain(String name) {
        class_178 criterion = criteria.get(name);
        return criterion != null && criterion.obtain();
    }
}
