// Stand-in for the host (Minecraft): LootTable, a list of pools whose rolls together give the dropped stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class class_52 {
    /** EMPTY: drops nothing. */
    public static final class_52 field_948 = new class_52(List.of());

    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = List.copyOf(pools);
    }

    public static class_53 method_324() {
        return new class_53();
    }

    /** generateLoot: every pool's stacks, in pool order. */
    public List<class_1799> method_319(class_47 context) {
        List<class_1799> drops = new ArrayList<>();
        this.method_320(context, drops::add);
        return drops;
    }

    public void method_320(class_47 context, Consumer<class_1799> output) {
        for (class_55 pool : this.pools) {
            pool.method_341(output, context);
        }
    }

    /** LootTable.Builder. */
    public static final class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53() {
        }

        /** Adds a pool to the table. */
        public class_53 method_336(class_55.class_56 pool) {
            this.pools.add(pool.method_355());
            return this;
        }

        public class_52 method_338() {
            return new class_52(this.pools);
        }
    }
}
