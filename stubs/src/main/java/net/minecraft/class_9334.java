// Stand-in for the host (Minecraft): DataComponentTypes, the vanilla item components the mod reads and sets.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9334 {
    /** CUSTOM_NAME */
    public static final class_9331<class_2561> field_49631 = register("custom_name");
    /** POTION_CONTENTS */
    public static final class_9331<class_1844> field_49651 = register("potion_contents", class_1844.CODEC);
    /** FOOD */
    public static final class_9331<class_4174> field_50075 = register("food");
    /** TOOLTIP_DISPLAY */
    public static final class_9331<class_10712> field_56400 = register("tooltip_display");

    private static <T> class_9331<T> register(String name) {
        return register(name, null);
    }

    private static <T> class_9331<T> register(String name, Codec<T> codec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(name), class_9331.<T>method_57873().method_57881(codec).method_57880());
    }

    static void bootstrap() {
    }
}
