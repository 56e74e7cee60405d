// Stand-in for the host (Minecraft): LivingEntity, an entity with health, hands and status effects.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class class_1309 extends class_1297 {
    private float health;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1937 world, float width, float height) {
        super(world, width, height);
        this.health = method_6063();
    }

    protected class_1309(class_1937 world, UUID uuid, float width, float height) {
        super(world, uuid, width, height);
        this.health = method_6063();
    }

    /**
     * Fixed at 20 here, whereas Minecraft reads the max-health attribute.
     */
    public float method_6063() {
        return 20.0F;
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !method_29504();
    }

    public boolean method_56992() {
        return false;
    }

    /**
     * Replaces or keeps the whole instance here; Minecraft instead upgrades the existing one and
     * can keep a weaker, longer effect hidden underneath it.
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

    public boolean method_6016(class_6880<class_1291> type) {
        return effects.remove(type) != null;
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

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
