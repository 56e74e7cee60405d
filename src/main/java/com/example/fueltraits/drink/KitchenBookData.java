/*
 * Defines the payloads for the kitchen recipe book. A Query carries a screen sync id and the
 * recipe revision the client holds. A Reply carries the same sync id and the recipe list as JSON
 * in the View/Entry shape, written with the shared Gson instance. Each codec writes and reads its
 * fields in the same order, so a change on one side must be made on the other. clientIngredients
 * holds item ids as strings for slot checks on the client; it starts empty, so clientIngredient
 * rejects every stack until the set is replaced.
 */
package com.example.fueltraits.drink;

import com.example.fueltraits.FuelTraitsMod;
import com.google.gson.Gson;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class KitchenBookData {
    /**
     * Upper bound in characters for the JSON string (256 * 1024 = 262144), applied by the Reply
     * codec on both write and read, and checked by the server before sending.
     */
    public static final int MAX_JSON = 256 * 1024;
    public static final Gson GSON = new Gson();
    public static Set<String> clientIngredients = Set.of();

    private KitchenBookData() {
    }

    public record View(int revision, List<Entry> recipes) {
    }

    public record Entry(String id, String base, boolean water, List<String> ingredients, String result,
                        String category, int ticks, int heatCost) {
    }

    public record Query(int syncId, int revision) implements class_8710 {
        public static final class_8710.class_9154<Query> ID = new class_8710.class_9154<>(FuelTraitsMod.id("kitchen_book_query"));
        public static final class_9139<class_9129, Query> CODEC =
                class_9139.method_56438((Query value, class_9129 buffer) -> {
                    buffer.method_10804(value.syncId);
                    buffer.method_10804(value.revision);
                }, buffer -> new Query(buffer.method_10816(), buffer.method_10816()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record Reply(int syncId, String json) implements class_8710 {
        public static final class_8710.class_9154<Reply> ID = new class_8710.class_9154<>(FuelTraitsMod.id("kitchen_book_reply"));
        public static final class_9139<class_9129, Reply> CODEC =
                class_9139.method_56438((Reply value, class_9129 buffer) -> {
                    buffer.method_10804(value.syncId);
                    buffer.method_10788(value.json, MAX_JSON);
                }, buffer -> new Reply(buffer.method_10816(), buffer.method_10800(MAX_JSON)));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public static boolean clientIngredient(class_1799 stack) {
        // Compares the string form of the item's registry id, such as "minecraft:apple", so
        // entries in clientIngredients must use the full namespaced form.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return clientIngredients.contains(id.toString());
    }
}
