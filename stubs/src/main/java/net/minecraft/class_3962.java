// Stand-in for the host (Minecraft): ComposterBlock, here its table of the chance an item raises the composter's level.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3962 {
    /** ITEM_TO_LEVEL_INCREASE_CHANCE */
    public static final Map<class_1935, Float> field_17566 = new HashMap<>();
}
