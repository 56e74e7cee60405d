// Stand-in for the host (DataFixerUpper): Codec, turns a value into JSON and back (throwing on bad input).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public JsonElement encodeJson(String value) {
            return new JsonPrimitive(value);
        }

        @Override
        public String decodeJson(JsonElement json) {
            if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) {
                throw new IllegalArgumentException("Not a string: " + json);
            }
            return json.getAsString();
        }
    };

    JsonElement encodeJson(A value);

    A decodeJson(JsonElement json);

    default Codec<List<A>> listOf(int min, int max) {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public JsonElement encodeJson(List<A> value) {
                check(value.size());
                JsonArray array = new JsonArray();
                for (A a : value) array.add(element.encodeJson(a));
                return array;
            }

            @Override
            public List<A> decodeJson(JsonElement json) {
                if (json == null || !json.isJsonArray()) throw new IllegalArgumentException("Not a list: " + json);
                JsonArray array = json.getAsJsonArray();
                check(array.size());
                List<A> list = new ArrayList<>(array.size());
                for (JsonElement e : array) list.add(element.decodeJson(e));
                return List.copyOf(list);
            }

            private void check(int size) {
                if (size < min || size > max) {
                    throw new IllegalArgumentException("List size " + size + " is outside [" + min + ", " + max + "]");
                }
            }
        };
    }

    /**
     * The ops argument is ignored and input is always read as JSON, while DataFixerUpper decodes
     * through the DynamicOps it is given.
     */
    default DataResult<A> parse(JsonOps ops, JsonElement input) {
        try {
            return DataResult.success(decodeJson(input));
        } catch (RuntimeException e) {
            return DataResult.error(e.getMessage());
        }
    }

    /**
     * Here a thrown message becomes the error, while DataFixerUpper codecs return error results
     * without throwing.
     */
    default DataResult<JsonElement> encodeStart(JsonOps ops, A value) {
        try {
            return DataResult.success(encodeJson(value));
        } catch (RuntimeException e) {
            return DataResult.error(e.getMessage());
        }
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
