// Stand-in for the host (Minecraft): ReloadableRegistries, here the loot tables: the game's block tables, the mods'
// and data packs' loot_table/*.json over them, each changed through LootTableEvents.MODIFY as it loads.
package net.minecraft;

import static net.fabricmc.fabric.api.loot.v3.LootTableSource.*;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;

/**
 * Unlike Minecraft's ReloadableRegistries, which holds a server's loaded registries, this stub
 * keeps loot tables in one static map, and its built-in tables are a few one-pool block tables,
 * not the game's full data.
 */
public final class class_9383 {
    private static final class_5321<class_2378<class_52>> LOOT_TABLE = class_5321.ofRegistry(class_2960.method_60656("loot_table"));
    private static final Map<class_2960, class_6880<class_52>> TABLES = new HashMap<>();

    /** Loads the game's tables, then the mods' data over them, then the data packs' (a data pack's table is not built-in). */
    public static synchronized void reload(class_3300 mods, class_3300 dataPacks) {
        Map<class_2960, class_52.class_53> builders = new LinkedHashMap<>();
        Map<class_2960, LootTableSource> sources = new HashMap<>();
        for (class_2248 leaves : List.of(class_2246.OAK_LEAVES, class_2246.DARK_OAK_LEAVES))
            builders.put(blockTable(leaves), new class_52.class_53().method_336(
                    pool(class_1802.field_8279).method_356(class_219.method_932(0.005F))));
        builders.put(blockTable(class_2246.field_10609), new class_52.class_53().method_336(pool(class_1802.field_8179)));
        builders.put(blockTable(class_2246.field_10341), new class_52.class_53().method_336(pool(class_1802.field_8186)
                .method_356(class_212.method_900(class_2246.field_10341).method_22584(
                        class_4559.class_4560.method_22523().method_22524(class_2741.field_12497, 3)))));
        read(mods, builders, sources, false);
        read(dataPacks, builders, sources, true);
        TABLES.clear();
        builders.forEach((id, builder) -> {
            class_5321<class_52> key = class_5321.method_29179(LOOT_TABLE, id);
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, sources.getOrDefault(id, VANILLA), class_5455.STATIC);
            TABLES.put(id, class_6880.class_6883.of(key, builder.method_338()));
        });
    }

    /** A broken block's drops: its table (blocks/<id>) rolled for its state, then LootTableEvents.MODIFY_DROPS. */
    public static List<class_1799> drops(class_2680 state, class_5819 random) {
        class_6880<class_52> table = TABLES.get(blockTable(state.method_26204()));
        if (table == null) return new ArrayList<>();
        // The context here carries only the random source and the block state, where Minecraft's
        // block drops also get the world, position, tool and more.
        class_47 context = new class_47(random, state);
        List<class_1799> drops = table.comp_349().method_319(context);
        LootTableEvents.MODIFY_DROPS.invoker().modifyLootTableDrops(table, context, drops);
        return drops;
    }

    private static class_2960 blockTable(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return class_2960.method_60655(id.method_12836(), "blocks/" + id.method_12832());
    }

    private static class_55.class_56 pool(class_1935 item) {
        return class_55.method_347().method_351(class_77.method_411(item));
    }

    /** Reads the tables' plain form: pools of rolls and item entries, whose count a set_count function may set. */
    private static void read(class_3300 data, Map<class_2960, class_52.class_53> builders,
                             Map<class_2960, LootTableSource> sources, boolean dataPack) {
        data.method_14488("loot_table", file -> file.method_12832().endsWith(".json")).forEach((file, resource) -> {
            String path = file.method_12832();
            class_2960 id = class_2960.method_60655(file.method_12836(), path.substring(11, path.length() - 5));
            class_52.class_53 table = new class_52.class_53();
            try (Reader reader = resource.method_43039()) {
                for (JsonElement pool : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools")) {
                    class_55.class_56 builder = class_55.method_347().method_352(number(pool.getAsJsonObject().get("rolls")));
                    for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                        builder.method_351(item(entry.getAsJsonObject()));
                    table.method_336(builder);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            sources.put(id, !dataPack ? MOD : builders.containsKey(id) ? REPLACED : DATA_PACK);
            builders.put(id, table);
        });
    }

    /**
     * Only minecraft:item entries, the set_count function and constant or minecraft:uniform
     * numbers are read, and any other type throws JsonParseException, where Minecraft decodes the
     * full loot table format, conditions included.
     */
    private static class_79.class_80<?> item(JsonObject entry) {
        if (!entry.get("type").getAsString().equals("minecraft:item"))
            throw new JsonParseException("Unsupported loot entry " + entry.get("type"));
        class_5658 count = class_44.method_32448(1.0F);
        for (JsonElement function : entry.has("functions") ? entry.getAsJsonArray("functions") : new JsonArray()) {
            if (!function.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count"))
                throw new JsonParseException("Unsupported loot function " + function);
            count = number(function.getAsJsonObject().get("count"));
        }
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(entry.get("name").getAsString()));
        return new class_77.Builder(item, count);
    }

    private static class_5658 number(JsonElement json) {
        if (json.isJsonPrimitive()) return class_44.method_32448(json.getAsFloat());
        JsonObject uniform = json.getAsJsonObject();
        if (!uniform.get("type").getAsString().equals("minecraft:uniform"))
            throw new JsonParseException("Unsupported loot number " + json);
        return new class_5662(uniform.get("min").getAsFloat(), uniform.get("max").getAsFloat());
    }
}
