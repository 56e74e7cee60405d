// Stand-in for the host (Minecraft): Inventory, a fixed-size list of item stack slots.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    default int method_5444() {
        return 99;
    }

    default int method_58350(class_1799 stack) {
        return Math.min(method_5444(), stack.method_7914());
    }

    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        return method_49106(blockEntity, player, 4.0F);
    }

    static boolean method_49106(class_2586 blockEntity, class_1657 player, float range) {
        class_1937 world = blockEntity.method_10997();
        class_2338 pos = blockEntity.method_11016();
        if (world == null || world.method_8321(pos) != blockEntity || player.method_73183() != world) {
            return false;
        }
        // This measures from the player's position to the block's centre, whereas the game
        // measures from the player's eyes to the block's box.
        double reach = range + 0.5;
        return player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= reach * reach;
    }
}
