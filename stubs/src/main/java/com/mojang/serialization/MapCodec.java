// Stand-in for the host (DataFixerUpper): MapCodec, a codec for one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public void encode(A value, JsonObject into) {
        into.add(name, codec.encodeJson(value));
    }

    /**
     * A missing or bad field throws here, while DataFixerUpper's field decoding returns an error
     * DataResult.
     */
    public A decode(JsonObject from) {
        JsonElement json = from.get(name);
        if (json == null) throw new IllegalArgumentException("No key " + name + " in " + from);
        try {
            return codec.decodeJson(json);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(name + ": " + e.getMessage(), e);
        }
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
