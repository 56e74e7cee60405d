// Stand-in for the host (Fabric API): keeps each screen's own events (render, tick, remove, mouse, keyboard).
package net.fabricmc.fabric.impl.client.screen;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

public final class ScreenEventHolder {
    private static final Map<class_437, Map<String, Event<?>>> EVENTS = new WeakHashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Event<T> get(class_437 screen, String name, Supplier<Event<T>> factory) {
        return (Event<T>) EVENTS.computeIfAbsent(screen, ignored -> new HashMap<>()).computeIfAbsent(name, ignored -> factory.get());
    }

    public static synchronized void reset(class_437 screen) {
        EVENTS.remove(screen);
    }
}
