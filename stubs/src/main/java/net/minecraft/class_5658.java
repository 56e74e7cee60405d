// Stand-in for the host (Minecraft): LootNumberProvider, a number (e.g. a pool's rolls) drawn for one loot roll.
package net.minecraft;

public interface class_5658 {
}
