// Stand-in for the host (Minecraft): LootPool, rolls a number of times and on each roll picks one of its entries, if its conditions pass.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class class_55 {
    private final class_5658 rolls;
    private final List<class_79> entries;
    private final List<class_5341> conditions;

    private class_55(class_5658 rolls, List<class_79> entries, List<class_5341> conditions) {
        this.rolls = rolls;
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
    }

    public static class_56 method_347() {
        return new class_56();
    }

    /** addGeneratedLoot: nothing when a pool condition fails; otherwise one entry picked per roll. */
    public void method_341(Consumer<class_1799> output, class_47 context) {
        if (this.entries.isEmpty() || !this.conditions.stream().allMatch(condition -> condition.test(context))) {
            return;
        }
        for (int roll = this.rolls.method_366(context); roll > 0; roll--) {
            int pick = this.entries.size() == 1 ? 0 : context.method_294().method_43048(this.entries.size());
            this.entries.get(pick).generate(context, output);
        }
    }

    /** LootPool.Builder */
    public static final class class_56 {
        private class_5658 rolls = class_44.method_32448(1.0F);
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80<?> entry) {
            this.entries.add(entry.method_419());
            return this;
        }

        /** conditionally */
        public class_56 method_356(class_5341.class_210 condition) {
            this.conditions.add(condition.build());
            return this;
        }

        public class_55 method_355() {
            return new class_55(this.rolls, this.entries, this.conditions);
        }
    }
}
