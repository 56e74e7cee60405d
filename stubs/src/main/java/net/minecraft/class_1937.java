// Stand-in for the host (Minecraft): World, the blocks, block entities and entities of one dimension, plus its clock.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class class_1937 implements class_1936 {
    private static final int BOTTOM_Y = -64;
    private static final int HEIGHT = 384;
    private static final int MAX_EMITTED = 256;

    private final boolean client;
    private final class_5455 registries;
    private final class_9895 fuelRegistry;
    private final class_1845 brewingRecipeRegistry;
    private final class_2784 border = new class_2784();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    final List<Emitted> emitted = new ArrayList<>();
    final Random random = new Random();
    private final class_5819 randomSource = class_5819.method_43047();
    long time;

    public record Emitted(String kind, Object effect, double x, double y, double z, int receivers) {
    }

    protected class_1937(boolean client, class_5455 registries, class_9895 fuelRegistry,
                         class_1845 brewingRecipeRegistry) {
        this.client = client;
        this.registries = registries;
        this.fuelRegistry = fuelRegistry;
        this.brewingRecipeRegistry = brewingRecipeRegistry;
    }

    public boolean method_8608() {
        return client;
    }

    public class_5455 method_30349() {
        return registries;
    }

    public class_9895 method_61269() {
        return fuelRegistry;
    }

    public class_1845 method_59547() {
        return brewingRecipeRegistry;
    }

    public class_5819 method_8409() {
        return randomSource;
    }

    public long method_8510() {
        return time;
    }

    public class_2784 method_8621() {
        return border;
    }

    /**
     * The -64 to 319 range is fixed here for every world, whereas real worlds take their height
     * limits from their dimension type.
     */
    public int method_31607() {
        return BOTTOM_Y;
    }

    public int method_31600() {
        return BOTTOM_Y + HEIGHT - 1;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < method_31607() || pos.method_10264() > method_31600()) {
            return false;
        }
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            if (old.method_26204() != state.method_26204()) {
                blockEntity.method_66473(pos, old);
                blockEntity.method_11012();
                blockEntities.remove(pos);
            } else {
                blockEntity.method_31664(state);
            }
        }
        if (state.method_27852(class_2246.field_10124)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        onBlockChanged(pos);
        return true;
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        // This always sets air and ignores move, whereas the real method leaves the old fluid
        // state's block, such as water from a waterlogged block.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    void onBlockChanged(class_2338 pos) {
    }

    /** addBlockEntity */
    public void method_8438(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8505(class_1657 player, class_2338 pos) {
        return border.method_11952(pos);
    }

    public boolean method_8587(class_1297 except, class_238 box) {
        // Here every block but air, water and lava counts as a full solid cube and entities are
        // ignored; the real check uses each block's collision shape and also entity collisions.
        if (!border.method_11966(box)) {
            return false;
        }
        return !anyBlockIn(box, state -> !state.method_27852(class_2246.field_10124) && !isFluid(state));
    }

    public boolean method_22345(class_238 box) {
        return anyBlockIn(box, class_1937::isFluid);
    }

    private static boolean isFluid(class_2680 state) {
        return state.method_27852(class_2246.field_10382) || state.method_27852(class_2246.field_10164);
    }

    private boolean anyBlockIn(class_238 box, java.util.function.Predicate<class_2680> test) {
        int minX = (int) Math.floor(box.field_1323);
        int minY = (int) Math.floor(box.field_1322);
        int minZ = (int) Math.floor(box.field_1321);
        int maxX = (int) Math.ceil(box.field_1320) - 1;
        int maxY = (int) Math.ceil(box.field_1325) - 1;
        int maxZ = (int) Math.ceil(box.field_1324) - 1;
        for (int x = minX; x <= maxX; x++)
            for (int y = minY; y <= maxY; y++)
                for (int z = minZ; z <= maxZ; z++)
                    if (test.test(method_8320(new class_2338(x, y, z))))
                        return true;
        return false;
    }

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) {
            return false;
        }
        entity.setWorld(this);
        entities.add(entity);
        return true;
    }

    void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    List<class_1297> entities() {
        return List.copyOf(entities);
    }

    /** The sounds and particles sent out, newest last. */
    public List<Emitted> emitted() {
        return List.copyOf(emitted);
    }

    /** getEntitiesByClass: the live entities of the type whose position lies in the box */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            double x = entity.method_23317(), y = entity.method_23318(), z = entity.method_23321();
            // Only the entity's position point must lie in the box, bounds included; the real
            // lookup tests whether the entity's bounding box intersects it.
            if (type.isInstance(entity) && !entity.method_31481() && x >= box.field_1323 && x <= box.field_1320
                    && y >= box.field_1322 && y <= box.field_1325 && z >= box.field_1321 && z <= box.field_1324
                    && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player) {
                players.add(player);
            }
        }
        return players;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound,
                             class_3419 category, float volume, float pitch) {
        double range = volume > 1.0F ? 16.0 * volume : 16.0;
        int receivers = 0;
        for (class_1657 player : method_18456()) {
            if (player != except && player.method_5649(x, y, z) < range * range) {
                receivers++;
            }
        }
        emit("sound", sound, x, y, z, receivers);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category,
                            float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                sound, category, volume, pitch);
    }

    void emit(String kind, Object effect, double x, double y, double z, int receivers) {
        if (emitted.size() >= MAX_EMITTED) {
            emitted.removeFirst();
        }
        emitted.add(new Emitted(kind, effect, x, y, z, receivers));
    }

    void tickWorld() {
        time++;
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            if (!blockEntity.method_11015()) {
                blockEntity.tickInWorld();
            }
        }
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.method_31481()) {
                entities.remove(entity);
            } else {
                entity.method_5773();
            }
        }
    }
}
