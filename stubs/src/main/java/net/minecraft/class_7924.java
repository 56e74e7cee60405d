// Stand-in for the host (Minecraft): RegistryKeys, the keys naming the registries.
package net.minecraft;

/**
 * Here there are only five keys and only ITEM is public, unlike Minecraft's RegistryKeys.
 */
public final class class_7924 {
    /** ITEM */
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60656("item"));
    static final class_5321<class_2378<class_2248>> BLOCK = class_5321.ofRegistry(class_2960.method_60656("block"));
    static final class_5321<class_2378<class_1842>> POTION = class_5321.ofRegistry(class_2960.method_60656("potion"));
    static final class_5321<class_2378<class_3917<?>>> SCREEN_HANDLER = class_5321.ofRegistry(class_2960.method_60656("menu"));
    static final class_5321<class_2378<class_9331<?>>> DATA_COMPONENT_TYPE = class_5321.ofRegistry(class_2960.method_60656("data_component_type"));
}
