// Stand-in for the host (Minecraft): HandledScreens, maps each screen handler type to the screen that shows it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {
    }

    /** register(type, provider): a type may be bound once. */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + type);
        }
    }

    /** open: builds the type's screen for an opened handler and shows it; false when no screen is bound. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> boolean open(class_3917<?> type, M handler, class_310 client, class_2561 title) {
        class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(type);
        if (provider == null || client.field_1724 == null) {
            return false;
        }
        client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
        return true;
    }

    /** Provider: builds the screen for a handler. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
