// Stand-in for the host (Minecraft): Element, a GUI part that takes mouse and keyboard input and can hold focus.
package net.minecraft;

public interface class_364 {
    /** mouseClicked */
    default boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    /** mouseScrolled */
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** keyPressed */
    default boolean method_25404(class_11908 input) {
        return false;
    }

    /** isMouseOver */
    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    /** setFocused */
    void method_25365(boolean focused);
}
