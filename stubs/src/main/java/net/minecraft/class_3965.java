// Stand-in for the host (Minecraft): BlockHitResult, where a player's use or look hit a block.
package net.minecraft;

public class class_3965 {
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        this.blockPos = blockPos;
    }

    /** getBlockPos */
    public class_2338 method_17777() {
        return blockPos;
    }
}
