// Stand-in for the host (Minecraft): ItemTags, the vanilla item tags the mod checks, with their vanilla members.
package net.minecraft;

import java.util.List;

public final class class_3489 {
    /** BREWING_FUEL */
    public static final class_6862<class_1792> field_54213 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("brewing_fuel"));

    static {
        class_7923.field_41178.bindTag(field_54213, List.of(class_2960.method_60656("blaze_powder")));
    }

    static void bootstrap() {
    }
}
