// Stand-in for the host (Minecraft): LootTable, a list of pools whose rolls together give the dropped stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = List.copyOf(pools);
    }

    /** generateLoot: every pool's stacks, in pool order. */
    public List<class_1799> method_319(class_47 context) {
        List<class_1799> drops = new ArrayList<>();
        for (class_55 pool : this.pools) {
            pool.method_341(drops::add, context);
        }
        return drops;
    }

    /** LootTable.Builder */
    public static final class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53() {
        }

        public class_53 method_336(class_55.class_56 pool) {
            this.pools.add(pool.method_355());
            return this;
        }

        public class_52 method_338() {
            return new class_52(this.pools);
        }
    }
}
