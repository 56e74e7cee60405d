/*
 * Defines the read-only view records and the two network payloads for the furnace book. The client
 * sends a Query naming its open menu's sync id, a token and either a recipe id or a recipe network
 * id. The server answers with a Reply that echoes the sync id and token and carries a View
 * serialized to JSON with the shared Gson instance. Icons carry only an item id, a custom name and
 * a count, so no item data beyond these crosses the wire.
 */
package com.example.fueltraits.book;

import com.example.fueltraits.FuelTraitsMod;
import com.google.gson.Gson;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9334;

/**
 * DTO-k a szerver és kliens között. Csak azonosítókat és megjelenítési adatokat tartalmaznak.
 */
public final class FurnaceBookData {
    /**
     * The server writes this constant into every View's version field.
     */
    public static final int VIEW_VERSION = 3;
    /**
     * This limit is 256 * 1024 = 262144 characters. The Reply codec uses it on both write and
     * read, and the server skips any reply whose JSON is longer.
     */
    public static final int MAX_JSON = 256 * 1024;
    public static final Gson GSON = new Gson();

    private FurnaceBookData() {}

    /**
     * Látszó ikon, nem pedig a teljes ItemStack.
     */
    public record Icon(String item, String customName, int count) {
        /**
         * Builds the icon from the item's registry id string, the text of the stack's custom-name
         * component, and the stack count. The name is null when the stack has no custom name.
         */
        public static Icon of(class_1799 stack) {
            class_2561 naming = stack.method_58694(class_9334.field_49631);
            return new Icon(class_7923.field_41178.method_10221(stack.method_7909()).toString(), naming == null ? null : naming.getString(), stack.method_7947());
        }
    }

    /**
     * The variants count is the size of the recipe's choice list. That list always includes the
     * plain result with no reaction, so it is at least 1.
     */
    public record Entry(String id, Icon result, Icon input, int variants) {}
    /**
     * The id is empty for the plain result. The boolean flags are worked out by the server against
     * the furnace's current fuel and additive.
     */
    public record Variant(String id, Icon result, String heat, List<String> traits, String additive, int cost,
                    List<Icon> additiveExamples, List<Icon> fuelExamples, boolean heatOk,
                          boolean traitsOk, boolean additiveOk, boolean winner, boolean fuelOk,
                          boolean clearAdditive) {}
    public record View(int version, List<Entry> recipes, String selected, List<Icon> inputs,
                       List<Variant> variants, Icon fuel, Icon storedAdditive,
                       String currentHeat, boolean burning, boolean hasFuel, boolean inputMatches,
                       Icon prediction, Icon actualInput, Icon queuedFuel, int remainingFuelTicks,
                       boolean queuedFuelValid, String storedAdditiveType) {}

    /**
     * The server uses networkId only when recipe is empty and networkId is zero or greater.
     */
    public record Query(int syncId, int token, String recipe, int networkId) implements class_8710 {
        public static final class_8710.class_9154<Query> ID =
                new class_8710.class_9154<>(FuelTraitsMod.id("furnace_book_query"));
        /**
         * The writer and the reader must handle fields in the same order (syncId, token, recipe,
         * networkId). The recipe string is capped at 256 characters both ways.
         */
        public static final class_9139<class_9129, Query> CODEC = class_9139.method_56437((buf, value) -> {
            buf.method_10804(value.syncId());
            buf.method_10804(value.token());
            buf.method_10788(value.recipe(), 256);
            buf.method_10804(value.networkId());
        }, buf -> new Query(buf.method_10816(), buf.method_10816(), buf.method_10800(256), buf.method_10816()));

        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    public record Reply(int syncId, int token, String json) implements class_8710 {
        public static final class_8710.class_9154<Reply> ID =
                new class_8710.class_9154<>(FuelTraitsMod.id("furnace_book_reply"));
        /**
         * The order is syncId, token, then the JSON string bounded by MAX_JSON, and it must match
         * the reader below.
         */
        public static final class_9139<class_9129, Reply> CODEC = class_9139.method_56437((buf, value) -> {
            buf.method_10804(value.syncId());
            buf.method_10804(value.token());
            buf.method_10788(value.json(), MAX_JSON);
        }, buf -> new Reply(buf.method_10816(), buf.method_10816(), buf.method_10800(MAX_JSON)));

        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
}
