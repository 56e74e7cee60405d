// Stand-in for the host (Minecraft): ConsumableComponent, how a stack is eaten or drunk and what that does.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_10124(float comp_3085, class_3414 comp_3087, boolean comp_3088, List<class_10134> comp_3089) {
    public class_10124 {
        comp_3089 = List.copyOf(comp_3089);
    }

    /** builder */
    public static class_10125 method_62850() {
        return new class_10125();
    }

    /** finishConsumption */
    public class_1799 method_62847(class_1937 world, class_1309 user, class_1799 stack) {
        // The sound plays once at volume and pitch 1 with no particles. Only food and potion
        // components get onConsume here, whereas the game calls it on every component that
        // implements Consumable.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), comp_3087,
                user.method_5634(), 1.0F, 1.0F);
        class_4174 food = stack.method_58694(class_9334.field_50075);
        if (food != null) {
            food.method_62831(world, user, stack, this);
        }
        class_1844 potion = stack.method_58694(class_9334.field_49651);
        if (potion != null) {
            potion.method_62831(world, user, stack, this);
        }
        if (!world.method_8608()) {
            for (class_10134 effect : comp_3089) {
                effect.method_62866(world, stack, user);
            }
        }
        stack.method_57008(1, user);
        return stack;
    }

    /** Builder */
    public static class class_10125 {
        private float consumeSeconds = 1.6F;
        private class_3414 sound = class_3417.GENERIC_EAT;
        private boolean consumeParticles = true;
        private final List<class_10134> consumeEffects = new ArrayList<>();

        class_10125() {
        }

        public class_10125 method_62852(float seconds) {
            this.consumeSeconds = seconds;
            return this;
        }

        class_10125 sound(class_3414 sound) {
            this.sound = sound;
            return this;
        }

        public class_10125 method_62856(boolean consumeParticles) {
            this.consumeParticles = consumeParticles;
            return this;
        }

        public class_10125 method_62854(class_10134 effect) {
            consumeEffects.add(effect);
            return this;
        }

        public class_10124 method_62851() {
            return new class_10124(consumeSeconds, sound, consumeParticles, consumeEffects);
        }
    }
}
