// Stand-in for the host (Minecraft): EntityHitResult, where a player's use or look hit an entity.
package net.minecraft;

public class class_3966 {

    public class_3966(class_1297 entity, class_243 pos) {
    }
}
