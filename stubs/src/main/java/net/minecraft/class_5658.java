// Stand-in for the host (Minecraft): LootNumberProvider, a number (e.g. a pool's rolls) drawn for one loot roll.
package net.minecraft;

public interface class_5658 {
    /** nextFloat */
    float method_32454(class_47 context);

    /** nextInt */
    default int method_366(class_47 context) {
        return Math.round(method_32454(context));
    }
}
