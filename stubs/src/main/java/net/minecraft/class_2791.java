// Stand-in for the host (Minecraft): Chunk, the common type of a world's 16x16 columns.
package net.minecraft;

public abstract class class_2791 {
}
