// Stand-in for the host (Minecraft): RecipeType, the kind of station a recipe belongs to.
package net.minecraft;

public final class class_3956<T extends class_1860<?>> {
    /** CRAFTING */
    public static final class_3956<class_3955> field_17545 = method_17726("crafting");
    /** SMELTING */
    public static final class_3956<class_3861> field_17546 = method_17726("smelting");
    /** BLASTING */
    public static final class_3956<class_3859> field_17547 = method_17726("blasting");
    /** SMOKING */
    public static final class_3956<class_3862> field_17548 = method_17726("smoking");
    /** CAMPFIRE_COOKING */
    public static final class_3956<class_3920> field_17549 = method_17726("campfire_cooking");

    private final String id;

    private class_3956(String id) {
        this.id = id;
    }

    /** register */
    static <T extends class_1860<?>> class_3956<T> method_17726(String id) {
        return new class_3956<>(id);
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
