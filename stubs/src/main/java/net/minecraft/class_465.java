// Stand-in for the host (Minecraft): HandledScreen, a container screen: background, slots with their items, hover tooltips and slot clicks.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** backgroundWidth */
    protected int field_2792 = 176;
    /** backgroundHeight */
    protected int field_2779 = 166;
    /** x */
    protected int field_2776;
    /** y */
    protected int field_2800;
    /** handler */
    protected final T field_2797;
    /** playerInventoryTitle */
    protected final class_2561 field_29347;
    protected class_1735 focusedSlot;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
    }

    /** init */
    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /** getScreenHandler */
    public T method_17577() {
        return field_2797;
    }

    /** renderBackground */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    /** render */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        focusedSlot = null;
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.field_7873, y = field_2800 + slot.field_7872;
            context.method_51427(slot.method_7677(), x, y);
            context.method_51432(field_22793, slot.method_7677(), x, y, null);
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) {
                focusedSlot = slot;
                context.method_25294(x, y, x + 16, y + 16, 0x80FFFFFF);
            }
        }
        context.translate(field_2776, field_2800);
        method_2388(context, mouseX - field_2776, mouseY - field_2800);
        context.translate(-field_2776, -field_2800);
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Label positions are fixed here; the game reads them from title and inventory-title
        // position fields that subclasses may move.
        context.method_51439(field_22793, field_22785, 8, 6, 0xFF404040, false);
        context.method_51439(field_22793, field_29347, 8, field_2779 - 94, 0xFF404040, false);
    }

    /** drawMouseoverTooltip */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        // Shows the tooltip whatever the cursor holds; the game also checks the stack carried on
        // the cursor first.
        if (focusedSlot != null && focusedSlot.method_7681()) {
            context.method_51446(field_22793, focusedSlot.method_7677(), mouseX, mouseY);
        }
    }

    /** tick */
    @Override
    public void method_25393() {
        method_37432();
    }

    /** handledScreenTick */
    protected void method_37432() {
    }

    /** isClickOutsideBounds */
    protected boolean method_2381(double mouseX, double mouseY, int left, int top) {
        return mouseX < left || mouseY < top || mouseX >= left + field_2792 || mouseY >= top + field_2779;
    }

    /** keyPressed */
    @Override
    public boolean method_25404(class_11908 input) {
        if (super.method_25404(input)) {
            return true;
        }
        // Closes on one fixed key code; the game closes on whichever key the inventory key binding
        // uses.
        if (input.comp_4795() == 69) {
            method_25419();
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
