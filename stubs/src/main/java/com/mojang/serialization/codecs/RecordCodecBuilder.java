// Stand-in for the host (DataFixerUpper): RecordCodecBuilder, builds a JSON-object codec from a record's fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;
    private final Codec<O> whole;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
        this.whole = null;
    }

    private RecordCodecBuilder(Codec<O> whole) {
        this.field = null;
        this.getter = null;
        this.whole = whole;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        if (built.whole == null) throw new IllegalStateException("create() needs group(...).apply(...)");
        return built.whole;
    }

    private void encodeField(O value, JsonObject into) {
        field.encode(getter.apply(value), into);
    }

    private F decodeField(JsonObject from) {
        return field.decode(from);
    }

    private static JsonObject object(JsonElement json) {
        if (json == null || !json.isJsonObject()) throw new IllegalArgumentException("Not an object: " + json);
        return json.getAsJsonObject();
    }

    public static final class Instance<O> {
        /**
         * Only three-field groups exist here, while DataFixerUpper's Instance.group takes from one
         * up to sixteen fields.
         */
        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                                    RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    @FunctionalInterface
    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    public static final class P3<O, F1, F2, F3> {
        private final RecordCodecBuilder<O, F1> f1;
        private final RecordCodecBuilder<O, F2> f2;
        private final RecordCodecBuilder<O, F3> f3;

        private P3(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            this.f1 = f1;
            this.f2 = f2;
            this.f3 = f3;
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return new RecordCodecBuilder<>(new Codec<O>() {
                @Override
                public JsonElement encodeJson(O value) {
                    JsonObject object = new JsonObject();
                    f1.encodeField(value, object);
                    f2.encodeField(value, object);
                    f3.encodeField(value, object);
                    return object;
                }

                @Override
                public O decodeJson(JsonElement json) {
                    JsonObject object = object(json);
                    // Fields decode in order and the first failure throws, while DataFixerUpper
                    // combines field errors into one DataResult.
                    return constructor.apply(f1.decodeField(object), f2.decodeField(object), f3.decodeField(object));
                }
            });
        }
    }
}
