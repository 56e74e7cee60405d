// Stand-in for the host (Minecraft): ItemGroups, the vanilla creative tabs (here the food and drink tab).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the food and drink tab exists here, with a fixed item list kept in a private map rather
 * than Minecraft's item-group registry, and get gives null for any other key.
 */
public final class class_7706 {
    private static final class_5321<class_2378<class_1761>> ITEM_GROUP =
            class_5321.ofRegistry(class_2960.method_60656("item_group"));
    private static final Map<class_5321<class_1761>, class_1761> GROUPS = new LinkedHashMap<>();

    /** FOOD_AND_DRINK */
    public static final class_5321<class_1761> field_41061 = register("food_and_drink", "itemGroup.foodAndDrink",
            List.of(class_1802.field_8279, class_1802.field_8497, class_1802.field_16998, class_1802.field_28659,
                    class_1802.field_8179, class_1802.field_8186, class_1802.field_8233, class_1802.field_8551,
                    class_1802.field_8544, class_1802.field_8176, class_1802.field_8261, class_1802.field_8347,
                    class_1802.field_8752, class_1802.field_8429, class_1802.field_8209, class_1802.field_8846,
                    class_1802.field_8373, class_1802.field_8509, class_1802.field_8423, class_1802.field_8741,
                    class_1802.field_8208, class_1802.field_8515, class_1802.field_8308, class_1802.field_8680,
                    class_1802.field_17534, class_1802.field_8103, class_1802.field_20417, class_1802.field_8574,
                    class_1802.field_8436, class_1802.field_8150));

    private static class_5321<class_1761> register(String id, String translationKey, List<class_1792> items) {
        class_5321<class_1761> key = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656(id));
        GROUPS.put(key, new class_1761(key, class_2561.method_43471(translationKey), items));
        return key;
    }

    public static class_1761 get(class_5321<class_1761> key) {
        return GROUPS.get(key);
    }
}
