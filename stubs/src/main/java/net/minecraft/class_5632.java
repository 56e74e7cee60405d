// Stand-in for the host (Minecraft): TooltipData, extra data an item stack hands to its tooltip.
package net.minecraft;

public interface class_5632 {
}
