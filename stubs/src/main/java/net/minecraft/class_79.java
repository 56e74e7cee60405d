// Stand-in for the host (Minecraft): LootPoolEntry, one choice in a loot pool that yields item stacks when picked.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_79 {
    private final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    /** Gives this entry's stacks for one pick. */
    abstract void generate(class_47 context, Consumer<class_1799> output);

    /** LootPoolEntry.Builder */
    public abstract static class class_80<T extends class_80<T>> {
        private final List<class_5341> conditions = new ArrayList<>();

        protected List<class_5341> method_420() {
            return this.conditions;
        }

        public abstract class_79 method_419();
    }
}
