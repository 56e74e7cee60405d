// Stand-in for the host (Minecraft): CakeBlock, a cake eaten one slice (bite) at a time.
package net.minecraft;

public class class_2272 extends class_2248 {
    /** BITES */
    public static final class_2758 field_10739 = class_2741.field_12505;

    public class_2272() {
        super(field_10739);
    }

    /** tryEat */
    public static class_1269 method_9719(class_1936 world, class_2338 pos, class_2680 state, class_1657 player) {
        if (!player.method_7332(false)) {
            return class_1269.field_5811;
        }
        player.method_7344().method_7585(2, 0.1F);
        int bites = state.method_11654(field_10739);
        if (bites < 6) {
            world.method_8652(pos, state.method_11657(field_10739, bites + 1), 3);
        } else {
            world.method_8650(pos, false);
        }
        return class_1269.field_5812;
    }
}
