// Stand-in for the host (Minecraft): ServerPlayerEntity, a connected player on the server, with its recipe book and advancements.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

import net.fabricmc.fabric.impl.networking.LocalPlayConnection;

public class class_3222 extends class_1657 {
    private final class_3441 recipeBook = new class_3441();
    private final class_2985 advancementTracker;
    /** interactionManager */
    public final class_3225 field_13974 = new class_3225();
    private int syncId;

    public class_3222(class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
        this.advancementTracker = new class_2985(this);
    }

    /** openHandledScreen: the menu opens on the server; the local player's client opens its copy and screen */
    public OptionalInt method_17355(class_3908 factory) {
        // Unlike Minecraft, which first closes any open screen and sends an open-screen packet to
        // the client, this stub replaces field_7512 directly and builds the client's copy only for
        // the local player.
        syncId = syncId % 100 + 1;
        class_1703 menu = factory.createMenu(syncId, method_31548(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        field_7512 = menu;
        if (LocalPlayConnection.isLocal(this)) {
            class_310 client = class_310.method_1551();
            class_3929.method_17541(menu.method_17358(), client, syncId, factory.method_5476());
            menu.syncTarget = client.field_1724.field_7512;
            menu.method_7623();
        }
        return OptionalInt.of(syncId);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7512 != null) {
            field_7512.method_7623();
        }
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    @Override
    public class_3218 method_73183() {
        return (class_3218) super.method_73183();
    }

    public class_3441 method_14253() {
        return recipeBook;
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }
}
