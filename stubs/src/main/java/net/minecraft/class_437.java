// Stand-in for the host (Minecraft): Screen, a full-window GUI that lays out widgets and routes clicks, scrolls and keys to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public abstract class class_437 implements class_364, class_4068 {
    /** title */
    protected final class_2561 field_22785;
    /** client */
    protected class_310 field_22787;
    /** textRenderer */
    protected class_327 field_22793;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;

    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private final List<class_6379> selectables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** getTextRenderer */
    public class_327 method_64506() {
        return field_22793;
    }

    public class_2561 title() {
        return field_22785;
    }

    /** init */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        clearChildren();
        method_25426();
        // Only AFTER_INIT fires here. With the real Fabric API, BEFORE_INIT also fires before the
        // screen's own init.
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    /** init */
    protected void method_25426() {
    }

    /** clearAndInit */
    protected void method_41843() {
        clearChildren();
        method_25426();
    }

    private void clearChildren() {
        children.clear();
        drawables.clear();
        selectables.clear();
        method_25395(null);
    }

    /** addDrawableChild */
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        drawables.add(child);
        children.add(child);
        selectables.add(child);
        return child;
    }

    public List<class_339> buttons() {
        return new ButtonView();
    }

    /** removed */
    public void method_25432() {
    }

    /** tick */
    public void method_25393() {
    }

    /** close */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }

    /** renderBackground */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // The stub fills the screen with one flat translucent colour, whereas the real screen
        // draws a blurred, gradient or panorama backdrop.
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** render */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : List.copyOf(drawables)) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    void renderWithTooltip(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        method_25394(context, mouseX, mouseY, delta);
        context.method_73199();
    }

    static List<class_2561> tooltipLines(class_310 client, class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        // The tooltip gets only the item's name plus lines added through Fabric's callback. The
        // real tooltip also carries the item's own lines, such as enchantments and lore.
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, class_1792.class_9635.field_51353, class_1836.field_41070, lines);
        return lines;
    }

    /** setFocused */
    public void method_25395(class_364 element) {
        if (focused == element) {
            return;
        }
        if (focused != null) {
            focused.method_25365(false);
        }
        focused = element;
        if (element != null) {
            element.method_25365(true);
        }
    }

    public class_364 focused() {
        return focused;
    }

    /** mouseClicked: the first child that takes the click gets focus. */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25402(click, doubled)) {
                method_25395(child);
                return true;
            }
        }
        method_25395(null);
        return false;
    }

    /** setDragging */
    public void method_25398(boolean dragging) {
    }

    /** mouseScrolled */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)) {
                return true;
            }
        }
        return false;
    }

    /** keyPressed */
    @Override
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == 256 && method_25422()) {
            method_25419();
            return true;
        }
        if (focused != null && focused.method_25404(input)) {
            return true;
        }
        // Focus only moves forward through enabled, visible children and wraps around. The real
        // screen also moves backward when Shift is held and moves focus with the arrow keys.
        if (input.comp_4795() == 258) {
            List<class_364> candidates = children.stream()
                    .filter(child -> !(child instanceof class_339 widget) || widget.field_22763 && widget.field_22764)
                    .toList();
            if (!candidates.isEmpty()) {
                int next = (candidates.indexOf(focused) + 1) % candidates.size();
                method_25395(candidates.get(next));
            }
            return true;
        }
        return false;
    }

    @Override
    public void method_25365(boolean focused) {
    }

    private final class ButtonView extends java.util.AbstractList<class_339> {
        private List<class_339> widgets() {
            return children.stream().filter(child -> child instanceof class_339).map(child -> (class_339) child).toList();
        }

        @Override
        public class_339 get(int index) {
            return widgets().get(index);
        }

        @Override
        public int size() {
            return widgets().size();
        }

        @Override
        public void add(int index, class_339 widget) {
            method_37063(widget);
        }

        @Override
        public class_339 remove(int index) {
            class_339 widget = widgets().get(index);
            children.remove(widget);
            drawables.remove(widget);
            selectables.remove(widget);
            return widget;
        }
    }
}
