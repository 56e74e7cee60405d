// Stand-in for the host (Minecraft): ScreenHandlerType, a registered kind of menu with the factory that builds its client copy.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_3858> FURNACE = register("furnace", class_3858::new);
    public static final class_3917<class_1708> BREWING_STAND = register("brewing_stand", class_1708::new);

    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
    }

    /** create: the client's copy of a menu */
    public T method_17434(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    private static <T extends class_1703> class_3917<T> register(String id, class_3918<T> factory) {
        return class_2378.method_10230(class_7923.field_41187, class_2960.method_60656(id), new class_3917<>(factory, class_7701.field_40182));
    }

    /** Factory */
    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
