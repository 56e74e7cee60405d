// Stand-in for the host (Minecraft): Element, a GUI part that takes mouse and keyboard input and can hold focus.
package net.minecraft;

public interface class_364 {
    /** mouseClicked(click, doubled): true when the element used the click. */
    default boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    /** mouseReleased(click). */
    default boolean method_25406(class_11909 click) {
        return false;
    }

    /** mouseDragged(click, deltaX, deltaY). */
    default boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        return false;
    }

    /** mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount). */
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** keyPressed(input). */
    default boolean method_25404(class_11908 input) {
        return false;
    }

    /** isMouseOver(mouseX, mouseY). */
    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    /** setFocused(focused). */
    void method_25365(boolean focused);

    /** isFocused(). */
    boolean method_25370();
}
