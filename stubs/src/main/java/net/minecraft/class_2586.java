// Stand-in for the host (Minecraft): BlockEntity, per-position block data that lives in a world and saves through the save views.
package net.minecraft;

public abstract class class_2586 {
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    protected class_1937 field_11863;
    protected boolean field_11865;

    protected class_2586(class_2338 pos, class_2680 state) {
        this.field_11867 = pos;
        this.cachedState = state;
    }

    /** setWorld */
    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    public class_1937 method_10997() {
        return this.field_11863;
    }

    public class_2338 method_11016() {
        return this.field_11867;
    }

    public class_2680 method_11010() {
        return this.cachedState;
    }

    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    /**
     * Empty here; in Minecraft, marking dirty flags the chunk for saving and updates nearby
     * comparators when a world is set.
     */
    public void method_5431() {
    }

    public boolean method_11015() {
        return this.field_11865;
    }

    public void method_11012() {
        this.field_11865 = true;
    }

    /** readData */
    protected void method_11014(class_11368 view) {
    }

    /** writeData */
    protected void method_11007(class_11372 view) {
    }

    /** onBlockReplaced */
    public void method_66473(class_2338 pos, class_2680 oldState) {
    }

    void tickInWorld() {
    }

    public final void read(class_11368 view) {
        this.method_11014(view);
    }

    public final class_11372 write() {
        class_11372 view = new class_11372();
        this.method_11007(view);
        return view;
    }
}
