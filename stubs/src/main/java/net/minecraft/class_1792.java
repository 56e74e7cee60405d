// Stand-in for the host (Minecraft): Item, one kind of item with its default components and eating behaviour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Imitates Minecraft's Item: the nested settings builder collects fixed fields plus a list of
 * component setters, and those setters run once, on the first call to the synchronized component
 * getter, to build the default component map. Unlike Minecraft, the stack limit, consumable and
 * use remainder are plain fields here rather than default data components, so no stack can change
 * them.
 */
public class class_1792 implements class_1935 {
    private class_9323 components;
    private final List<Consumer<class_9323.class_9324>> defaultComponents;
    private final class_5321<class_1792> key;
    private final int maxCount;
    private final class_10124 consumable;
    private final class_1792 useRemainder;
    private final class_1792 recipeRemainder;

    public class_1792(class_1793 settings) {
        this.defaultComponents = List.copyOf(settings.components);
        this.key = settings.key;
        this.maxCount = settings.maxCount;
        this.consumable = settings.consumable;
        this.useRemainder = settings.useRemainder;
        this.recipeRemainder = settings.recipeRemainder;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public synchronized class_9323 method_57347() {
        if (components == null) {
            class_9323.class_9324 builder = class_9323.method_57827();
            defaultComponents.forEach(component -> component.accept(builder));
            components = builder.method_57838();
        }
        return components;
    }

    public synchronized void setDefaultComponents(class_9323 components) {
        this.components = components;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1799 method_7858() {
        return recipeRemainder == null ? class_1799.field_8037 : new class_1799(recipeRemainder);
    }

    /** getMaxUseTime: the ticks eating or drinking takes. */
    public int method_7881(class_1799 stack, class_1309 user) {
        // Ignores both arguments and reads the item's own consumable, where Minecraft reads the
        // consumable component of the stack.
        return consumable == null ? 0 : Math.round(consumable.comp_3085() * 20.0F);
    }

    Optional<class_5632> tooltipData(class_1799 stack) {
        return Optional.empty();
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (consumable == null) {
            return stack;
        }
        boolean creative = user.method_56992();
        class_1799 result = consumable.method_62847(world, user, stack);
        if (useRemainder != null && !creative) {
            class_1799 remainder = new class_1799(useRemainder);
            if (result.method_7960()) {
                return remainder;
            }
            if (user instanceof class_1657 player) {
                class_5328.give(player, remainder);
            }
        }
        return result;
    }

    int maxCount() {
        return maxCount;
    }

    String translationKey() {
        class_2960 id = key != null ? key.method_29177() : class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public String toString() {
        class_2960 id = key != null ? key.method_29177() : class_7923.field_41178.method_10221(this);
        return String.valueOf(id);
    }

    public static class class_1793 {
        private final List<Consumer<class_9323.class_9324>> components = new ArrayList<>();
        private class_5321<class_1792> key;
        private int maxCount = 64;
        private class_10124 consumable;
        private class_1792 useRemainder;
        private class_1792 recipeRemainder;

        public class_1793() {
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            return method_62833(food, class_10128.method_62858().method_62851());
        }

        public class_1793 method_62833(class_4174 food, class_10124 consumable) {
            components.add(builder -> builder.method_57840(class_9334.field_50075, food));
            this.consumable = consumable;
            return this;
        }

        public class_1793 method_62834(class_1792 remainder) {
            this.useRemainder = remainder;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        class_1793 consumable(class_10124 consumable) {
            this.consumable = consumable;
            return this;
        }

        class_1793 recipeRemainder(class_1792 remainder) {
            this.recipeRemainder = remainder;
            return this;
        }

        class_1793 component(Consumer<class_9323.class_9324> component) {
            components.add(component);
            return this;
        }
    }

    /** TooltipContext */
    public interface class_9635 {
        /** DEFAULT */
        class_9635 field_51353 = new class_9635() {
            @Override
            public String toString() {
                return "TooltipContext.DEFAULT";
            }
        };
    }
}
