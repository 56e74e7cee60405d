// Stand-in for the host (Fabric API): ScreenEvents, screen init plus each screen's render, tick and remove events.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.impl.client.screen.ScreenEventHolder;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = EventFactory.createArrayBacked(AfterInit.class,
            listeners -> (client, screen, scaledWidth, scaledHeight) -> {
                // Per-screen events are reset inside this invoker, before listeners run; Fabric
                // also has a BEFORE_INIT event, which is absent here.
                ScreenEventHolder.reset(screen);
                for (AfterInit listener : listeners) listener.afterInit(client, screen, scaledWidth, scaledHeight);
            });

    public static Event<BeforeRender> beforeRender(class_437 screen) {
        return ScreenEventHolder.get(screen, "before_render", () -> EventFactory.createArrayBacked(BeforeRender.class,
                listeners -> (s, context, mouseX, mouseY, tickDelta) -> {
                    for (BeforeRender listener : listeners) listener.beforeRender(s, context, mouseX, mouseY, tickDelta);
                }));
    }

    public static Event<AfterRender> afterRender(class_437 screen) {
        return ScreenEventHolder.get(screen, "after_render", () -> EventFactory.createArrayBacked(AfterRender.class,
                listeners -> (s, context, mouseX, mouseY, tickDelta) -> {
                    for (AfterRender listener : listeners) listener.afterRender(s, context, mouseX, mouseY, tickDelta);
                }));
    }

    public static Event<AfterTick> afterTick(class_437 screen) {
        return ScreenEventHolder.get(screen, "after_tick", () -> EventFactory.createArrayBacked(AfterTick.class,
                listeners -> s -> {
                    for (AfterTick listener : listeners) listener.afterTick(s);
                }));
    }

    public static Event<Remove> remove(class_437 screen) {
        return ScreenEventHolder.get(screen, "remove", () -> EventFactory.createArrayBacked(Remove.class,
                listeners -> s -> {
                    for (Remove listener : listeners) listener.onRemove(s);
                }));
    }

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface BeforeRender {
        void beforeRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }

    @FunctionalInterface
    public interface AfterRender {
        void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }

    @FunctionalInterface
    public interface AfterTick {
        void afterTick(class_437 screen);
    }

    @FunctionalInterface
    public interface Remove {
        void onRemove(class_437 screen);
    }
}
