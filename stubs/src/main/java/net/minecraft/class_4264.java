// Stand-in for the host (Minecraft): PressableWidget, a widget pressed by a click or Enter/Space, drawn as a button with its message.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    private static final class_2960 TEXTURE = class_2960.method_60656("widget/button");
    private static final class_2960 DISABLED = class_2960.method_60656("widget/button_disabled");
    private static final class_2960 HIGHLIGHTED = class_2960.method_60656("widget/button_highlighted");

    protected class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    protected void onClick(double mouseX, double mouseY) {
        onPress();
    }

    /** keyPressed */
    @Override
    public boolean method_25404(class_11908 input) {
        int key = input.comp_4795();
        if (!field_22763 || !field_22764 || !method_25370() || key != 257 && key != 335 && key != 32) {
            return false;
        }
        // Unlike the real widget, this stub plays no click sound before the press.
        onPress();
        return true;
    }

    /** renderWidget */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        class_2960 sprite = !field_22763 ? DISABLED : method_49606() || method_25370() ? HIGHLIGHTED : TEXTURE;
        context.method_52706(class_10799.field_56883, sprite, method_46426(), method_46427(), method_25368(), method_25364());
        class_327 font = class_310.method_1551().field_1772;
        String text = method_25369().getString();
        int room = method_25368() - 4;
        // Long labels are cut and end with an ellipsis here, whereas the real widget scrolls text
        // that does not fit.
        if (font.method_1727(text) > room) {
            text = font.method_27523(text, Math.max(0, room - font.method_1727("..."))) + "...";
        }
        context.method_25300(font, text, method_46426() + method_25368() / 2,
                method_46427() + (method_25364() - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }
}
