// Stand-in for the host (Minecraft): ServerPlayerEntity, a connected player on the server, with its recipe book and advancements.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    private final class_3441 recipeBook = new class_3441();
    private final class_2985 advancementTracker;

    public class_3222(class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
        this.advancementTracker = new class_2985(this);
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
