// Stand-in for the host (Minecraft): HandledScreen, a container screen: background, slots with their items, hover tooltips and slot clicks.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** backgroundWidth. */
    protected int field_2792 = 176;
    /** backgroundHeight. */
    protected int field_2779 = 166;
    /** x: left edge of the background. */
    protected int field_2776;
    /** y: top edge of the background. */
    protected int field_2800;
    /** handler. */
    protected final T field_2797;
    /** playerInventoryTitle. */
    protected final class_2561 field_29347;
    /** The slot under the mouse in the last frame, or null. */
    protected class_1735 focusedSlot;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
    }

    /** init(): centres the background. */
    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /** getScreenHandler(). */
    public T method_17577() {
        return field_2797;
    }

    /** renderBackground: darkens the game, then draws the container background. */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    /** render: widgets, then the slots' items with the hovered slot highlighted, then the foreground. */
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

    /** drawBackground(context, delta, mouseX, mouseY). */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground: the titles, relative to the background's corner. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, 8, 6, 0xFF404040, false);
        context.method_51439(field_22793, field_29347, 8, field_2779 - 94, 0xFF404040, false);
    }

    /** drawMouseoverTooltip: the hovered slot's item tooltip. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        if (focusedSlot != null && focusedSlot.method_7681()) {
            context.method_51446(field_22793, focusedSlot.method_7677(), mouseX, mouseY);
        }
    }

    /** tick: runs the screen's own per-tick work. */
    @Override
    public void method_25393() {
        method_37432();
    }

    /** handledScreenTick(). */
    protected void method_37432() {
    }

    /** isClickOutsideBounds(mouseX, mouseY, left, top). */
    protected boolean method_2381(double mouseX, double mouseY, int left, int top) {
        return mouseX < left || mouseY < top || mouseX >= left + field_2792 || mouseY >= top + field_2779;
    }

    /** mouseClicked: widgets first; then a click on a slot (or outside the window, slot -999) goes to the handler. */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (super.method_25402(click, doubled)) {
            return true;
        }
        class_1735 slot = slotAt(click.comp_4798(), click.comp_4799());
        int id = slot != null ? field_2797.field_7761.indexOf(slot)
                : method_2381(click.comp_4798(), click.comp_4799(), field_2776, field_2800) ? -999 : -1;
        if (id == -1 || field_22787.field_1724 == null) {
            return false;
        }
        field_2797.method_7593(id, click.method_74245(), class_1713.field_7790, field_22787.field_1724);
        return true;
    }

    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.field_7873, y = field_2800 + slot.field_7872;
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) {
                return slot;
            }
        }
        return null;
    }

    /** keyPressed: the inventory key (E) closes the screen too. */
    @Override
    public boolean method_25404(class_11908 input) {
        if (super.method_25404(input)) {
            return true;
        }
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
