// Stand-in for the host (Minecraft): EntityHitResult, where a player's use or look hit an entity.
package net.minecraft;

public class class_3966 {
    private final class_1297 entity;
    private final class_243 pos;

    public class_3966(class_1297 entity, class_243 pos) {
        this.entity = entity;
        this.pos = pos;
    }

    /** getEntity */
    public class_1297 method_17782() {
        return entity;
    }

    /** getPos: the exact point hit. */
    public class_243 method_17784() {
        return pos;
    }
}
