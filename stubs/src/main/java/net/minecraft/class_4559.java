// Stand-in for the host (Minecraft): StatePredicate, required property values a block state must have.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Requires only integer property values in this stub, unlike Minecraft's builder, which also takes
 * string, boolean and enum values.
 */
public final class class_4559 {
    private final List<Condition> conditions;

    private class_4559(List<Condition> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    public boolean method_22514(class_2680 state) {
        for (Condition condition : this.conditions) {
            if (!condition.test(state)) {
                return false;
            }
        }
        return true;
    }

    private record Condition(class_2769<?> property, String value) {
        boolean test(class_2680 state) {
            return state.method_28498(this.property) && this.value.equals(valueName(state, this.property));
        }

        private static <T extends Comparable<T>> String valueName(class_2680 state, class_2769<T> property) {
            return property.method_11901(state.method_11654(property));
        }
    }

    /** StatePredicate.Builder */
    public static final class class_4560 {
        private final List<Condition> conditions = new ArrayList<>();

        public static class_4560 method_22523() {
            return new class_4560();
        }

        public class_4560 method_22524(class_2769<Integer> property, int value) {
            this.conditions.add(new Condition(property, Integer.toString(value)));
            return this;
        }

        class_4559 build() {
            return new class_4559(this.conditions);
        }
    }
}
