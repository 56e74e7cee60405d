// Stand-in for the host (Minecraft): LivingEntity, an entity with health, hands and status effects.
package net.minecraft;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class class_1309 extends class_1297 {
    private float health;
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1937 world, float width, float height) {
        super(world, width, height);
        this.health = method_6063();
    }

    protected class_1309(class_1937 world, UUID uuid, float width, float height) {
        super(world, uuid, width, height);
        this.health = method_6063();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return 20.0F;
    }

    public void method_6025(float amount) {
        if (health > 0.0F) {
            method_6033(health + amount);
        }
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !method_29504();
    }

    public boolean method_6109() {
        return false;
    }

    /** Whether this entity is a creative-mode player; plain living entities never are. */
    public boolean method_56992() {
        return false;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    /**
     * Applies the effect. An effect of the same type already running is replaced only by a
     * stronger one, or an equally strong one that lasts longer. Returns whether it was applied.
     */
    public boolean method_6092(class_1293 effect) {
        class_1293 current = effects.get(effect.method_5579());
        if (current != null && (effect.method_5578() < current.method_5578()
                || effect.method_5578() == current.method_5578() && effect.method_5584() <= current.method_5584())) {
            return false;
        }
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6059(class_6880<class_1291> type) {
        return effects.containsKey(type);
    }

    public class_1293 method_6112(class_6880<class_1291> type) {
        return effects.get(type);
    }

    public boolean method_6016(class_6880<class_1291> type) {
        return effects.remove(type) != null;
    }

    /** Removes every effect; returns whether there were any. */
    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    /** One tick: ages the entity and counts its effects down, dropping those that ran out. */
    @Override
    public void method_5773() {
        super.method_5773();
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tick()) {
                it.remove();
            }
        }
    }
}
