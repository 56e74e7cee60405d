// Stand-in for the host (Minecraft): ServerPlayerInteractionManager, a player's use on a block: Fabric's UseBlockCallback first, then the block's own use (a container block opens its menu).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    /** interactBlock */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) {
            return result;
        }
        boolean holding = !player.method_5998(class_1268.field_5808).method_7960() || !player.method_5998(class_1268.field_5810).method_7960();
        if (!(player.method_5715() && holding) && world.method_8321(hit.method_17777()) instanceof class_3908 container) {
            player.method_17355(container);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}
