// Stand-in for the host (Fabric API): Event, a list of listeners and an invoker that calls them in order.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public class Event<T> {
    private final Class<? super T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();
    private T invoker;

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        rebuild();
    }

    public final T invoker() {
        return invoker;
    }

    /**
     * Listeners run in registration order only, while Fabric's events also take a phase identifier
     * to order listeners.
     */
    public synchronized void register(T listener) {
        listeners.add(Objects.requireNonNull(listener, "listener"));
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        T[] array = (T[]) Array.newInstance(type, listeners.size());
        invoker = invokerFactory.apply(listeners.toArray(array));
    }
}
