// Stand-in for the host (Minecraft): LootNumberProvider, a number (e.g. a pool's rolls) drawn for one loot roll.
package net.minecraft;

public interface class_5658 {
    float method_32454(class_47 context);

    default int method_366(class_47 context) {
        return Math.round(this.method_32454(context));
    }
}
