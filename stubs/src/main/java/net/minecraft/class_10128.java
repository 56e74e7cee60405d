// Stand-in for the host (Minecraft): ConsumableComponents, the vanilla eating and drinking presets.
package net.minecraft;

public final class class_10128 {
    /** GOLDEN_APPLE */
    public static final class_10124 field_53786 = method_62858()
            .method_62854(new class_10132(new class_1293(class_1294.REGENERATION, 100, 1)))
            .method_62854(new class_10132(new class_1293(class_1294.ABSORPTION, 2400, 0)))
            .method_62851();

    /** food */
    public static class_10124.class_10125 method_62858() {
        return class_10124.method_62850();
    }

    /** drink */
    public static class_10124.class_10125 method_62859() {
        return class_10124.method_62850().sound(class_3417.GENERIC_DRINK).method_62856(false);
    }
}
