// Stand-in for the host (Minecraft): ButtonWidget, a pressable button that runs its press action.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_4264 {
    /** DEFAULT_NARRATION_SUPPLIER */
    protected static final class_7841 field_40754 = Supplier::get;

    protected final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        // The narration supplier is ignored and never stored, so it has no effect here. The real
        // button keeps it to build its narration message.
        this.onPress = onPress;
    }

    /** builder */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void onPress() {
        onPress.onPress(this);
    }

    /** PressAction */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** NarrationSupplier */
    @FunctionalInterface
    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }

    /** Builder */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private class_7919 tooltip;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;
        private class_7841 narrationSupplier = field_40754;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** dimensions */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** tooltip */
        public class_7840 method_46436(class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        /** build */
        public class_4185 method_46431() {
            class_4185 button = new class_4185(x, y, width, height, message, onPress, narrationSupplier);
            button.method_47400(tooltip);
            return button;
        }
    }
}
