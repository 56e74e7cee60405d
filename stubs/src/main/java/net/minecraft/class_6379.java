// Stand-in for the host (Minecraft): Selectable, marks a widget that keyboard navigation and narration can select.
package net.minecraft;

public interface class_6379 {
}
