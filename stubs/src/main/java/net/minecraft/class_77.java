// Stand-in for the host (Minecraft): ItemEntry, a loot pool entry that yields one stack of an item.
package net.minecraft;

import java.util.List;

public final class class_77 extends class_79 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_5341> conditions) {
        super(conditions);
        this.item = item;
    }

    public static class_79.class_80<?> method_411(class_1935 item) {
        return new Builder(item.method_8389());
    }

    private static final class Builder extends class_79.class_80<Builder> {
        private final class_1792 item;

        Builder(class_1792 item) {
            this.item = item;
        }

        @Override
        public class_79 method_419() {
            return new class_77(this.item, this.method_420());
        }
    }
}
