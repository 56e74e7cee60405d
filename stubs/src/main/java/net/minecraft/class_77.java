// Stand-in for the host (Minecraft): ItemEntry, a loot pool entry that yields one stack of an item (its count set by set_count).
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

/**
 * Unlike Minecraft's ItemEntry, with weight, quality and loot functions, this stub keeps only an
 * item and a count, rolled in generate.
 */
public final class class_77 extends class_79 {
    private final class_1792 item;
    private final class_5658 count;

    private class_77(class_1792 item, List<class_5341> conditions, class_5658 count) {
        super(conditions);
        this.item = item;
        this.count = count;
    }

    public static class_79.class_80<?> method_411(class_1935 item) {
        return new Builder(item.method_8389(), class_44.method_32448(1.0F));
    }

    @Override
    void generate(class_47 context, Consumer<class_1799> output) {
        output.accept(new class_1799(this.item, this.count.method_366(context)));
    }

    static final class Builder extends class_79.class_80<Builder> {
        private final class_1792 item;
        private final class_5658 count;

        Builder(class_1792 item, class_5658 count) {
            this.item = item;
            this.count = count;
        }

        @Override
        public class_79 method_419() {
            return new class_77(this.item, this.method_420(), this.count);
        }
    }
}
