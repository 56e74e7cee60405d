// Stand-in for the host (Minecraft): ScreenPos, an x/y position on the screen.
package net.minecraft;

public record class_8029(int comp_1193, int comp_1194) {
}
