// Stand-in for the host (Minecraft): ServerWorld, the server's copy of a world: its server, loaded chunks, recipes and players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private static final int VIEW_RADIUS = 2;

    private final MinecraftServer server;
    private final class_1863 recipeManager;
    private final class_3215 chunkManager = new class_3215(this);

    public class_3218(MinecraftServer server, class_5455 registries, class_1863 recipeManager,
                      class_9895 fuelRegistry, class_1845 brewingRecipeRegistry) {
        super(false, registries, fuelRegistry, brewingRecipeRegistry);
        this.server = server;
        this.recipeManager = recipeManager;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public class_2791 method_8392(int x, int z) {
        return chunkManager.load(x, z);
    }

    public class_1863 method_64577() {
        return recipeManager;
    }

    @Override
    void onBlockChanged(class_2338 pos) {
        chunkManager.load(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        if (!super.method_8649(entity)) {
            return false;
        }
        chunkManager.loadAround(entity.method_23317(), entity.method_23321(),
                entity instanceof class_3222 ? VIEW_RADIUS : 0);
        return true;
    }

    public void method_18213(class_3222 player) {
        method_8649(player);
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entity instanceof class_3222 player) {
                players.add(player);
            }
        }
        return players;
    }

    public <T extends class_2394> int method_65096(T effect, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        int receivers = 0;
        for (class_3222 player : method_18456()) {
            if (player.method_5649(x, y, z) < 32.0 * 32.0) {
                receivers++;
            }
        }
        emit("particle x" + count, effect, x, y, z, receivers);
        return receivers;
    }

    /**
     * The shouldKeepTicking argument is ignored in this stub, unlike Minecraft's ServerWorld,
     * which passes it on to its chunk manager's tick.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        tickWorld();
        for (class_3222 player : method_18456()) {
            chunkManager.loadAround(player.method_23317(), player.method_23321(), VIEW_RADIUS);
        }
    }
}
