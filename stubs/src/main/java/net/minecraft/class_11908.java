// Stand-in for the host (Minecraft): KeyInput, one key press (a GLFW key code).
package net.minecraft;

public record class_11908(int comp_4795) {
}
