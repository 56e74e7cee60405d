// Stand-in for the host (Minecraft): PlayerEntity, a player with an inventory, hunger, an open screen and chat messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public abstract class class_1657 extends class_1309 {
    public class_1703 field_7512;

    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hungerManager = new class_1702();
    public final List<class_2561> messages = new ArrayList<>();
    public final List<class_2561> overlayMessages = new ArrayList<>();
    boolean creative;
    boolean spectator;

    protected class_1657(class_1937 world, UUID uuid, String name) {
        super(world, uuid, 0.6F, 1.8F);
        this.name = name;
    }

    @Override
    String typeName() {
        return "player";
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? overlayMessages : messages).add(message);
    }

    public boolean method_7325() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    /** interact: a use on an entity, first offered to Fabric's UseEntityCallback */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        // Returns the callback's result alone, whereas Minecraft's interact never fires this
        // callback itself and runs the entity's and held item's own use handling.
        return UseEntityCallback.EVENT.invoker().interact(this, method_73183(), hand, entity,
                new class_3966(entity, new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321())));
    }

    @Override
    public boolean method_56992() {
        return creative;
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.method_5438(class_1661.OFF_HAND_SLOT);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND_SLOT, stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(method_73183(), method_23317(), method_23318() + 1.5, method_23321(), stack);
        class_243 look = method_5720();
        item.method_18800(look.field_1352 * 0.3, look.field_1351 * 0.3 + 0.1, look.field_1350 * 0.3);
        method_73183().method_8649(item);
        return item;
    }

    public boolean method_7332(boolean ignoreHunger) {
        return ignoreHunger || creative || hungerManager.method_7587();
    }

    public void method_7346() {
        // Leaves no menu open at all here, whereas Minecraft falls back to the player's own
        // inventory menu instead of null.
        field_7512 = null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7512 != null && !field_7512.method_7597(this)) {
            method_7346();
        }
    }
}
