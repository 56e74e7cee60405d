// Stand-in for the host (Fabric API): DefaultItemComponentEvents, lets mods change items' default components once at start-up.
package net.fabricmc.fabric.api.item.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1792;
import net.minecraft.class_9323;

public final class DefaultItemComponentEvents {
    public static final Event<ModifyCallback> MODIFY = EventFactory.createArrayBacked(ModifyCallback.class,
            listeners -> context -> {
                for (ModifyCallback listener : listeners) listener.modify(context);
            });

    /**
     * Fabric API fires this event itself when item components are set up; this stub fires it only
     * when applyModifications is called.
     */
    public static void applyModifications() {
        MODIFY.invoker().modify((item, builderConsumer) -> {
            class_9323.class_9324 builder = class_9323.method_57827().method_57839(item.method_57347());
            builderConsumer.accept(builder);
            item.setDefaultComponents(builder.method_57838());
        });
    }

    @FunctionalInterface
    public interface ModifyCallback {
        void modify(ModifyContext context);
    }

    @FunctionalInterface
    public interface ModifyContext {
        void modify(class_1792 item, Consumer<class_9323.class_9324> builderConsumer);
    }
}
