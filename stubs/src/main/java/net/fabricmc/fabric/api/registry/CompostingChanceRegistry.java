// Stand-in for the host (Fabric API): CompostingChanceRegistry, the chance an item raises a composter's level.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_1935;
import net.minecraft.class_3962;

public final class CompostingChanceRegistry {
    public static final CompostingChanceRegistry INSTANCE = new CompostingChanceRegistry();

    public synchronized void add(class_1935 item, Float chance) {
        if (chance == null || chance < 0.0F || chance > 1.0F) {
            throw new IllegalArgumentException("Composting chance must be between 0 and 1, got " + chance);
        }
        class_3962.field_17566.put(item.method_8389(), chance);
    }
}
