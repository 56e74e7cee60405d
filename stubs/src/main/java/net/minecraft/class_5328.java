// Stand-in for the host (Minecraft): ItemUsage, swaps one held item for a filled one (bottle for milk bottle).
package net.minecraft;

public final class class_5328 {
    /** exchangeStack */
    public static class_1799 method_30012(class_1799 input, class_1657 player, class_1799 output) {
        if (player.method_56992()) {
            if (!player.method_31548().method_7379(output)) {
                player.method_31548().method_7394(output);
            }
            return input;
        }
        input.method_57008(1, player);
        if (input.method_7960()) {
            return output;
        }
        give(player, output);
        return input;
    }

    static void give(class_1657 player, class_1799 stack) {
        if (!player.method_31548().method_7394(stack) && !stack.method_7960()) {
            player.method_7328(stack, false);
        }
    }
}
