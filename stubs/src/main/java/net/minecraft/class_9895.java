// Stand-in for the host (Minecraft): FuelRegistry, which items burn in a furnace and for how many ticks.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SequencedSet;

public class class_9895 {
    private final Map<class_1792, Integer> fuelTicks;

    public class_9895(Map<class_1792, Integer> fuelTicks) {
        this.fuelTicks = new LinkedHashMap<>(fuelTicks);
    }

    public SequencedSet<class_1792> method_61751() {
        return Collections.unmodifiableSequencedSet(new java.util.LinkedHashSet<>(fuelTicks.keySet()));
    }

    public boolean method_61752(class_1799 stack) {
        return fuelTicks.containsKey(stack.method_7909());
    }

    public int method_61755(class_1799 stack) {
        return stack.method_7960() ? 0 : fuelTicks.getOrDefault(stack.method_7909(), 0);
    }

    /**
     * Minecraft's builder also takes a feature set, skipping disabled items, and adds by item tag;
     * this one only maps items to ticks.
     */
    public static class class_9896 {
        private final Map<class_1792, Integer> fuelTicks = new LinkedHashMap<>();

        public class_9896 method_61762(class_1792 item, int ticks) {
            fuelTicks.put(item, ticks);
            return this;
        }

        public class_9895 method_61756() {
            return new class_9895(fuelTicks);
        }
    }
}
