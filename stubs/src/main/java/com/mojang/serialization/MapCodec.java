// Stand-in: Mojang MapCodec.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;

import java.util.function.*;

/**
 * Reads and writes a JsonObject directly and throws on failure, unlike the real MapCodec's
 * DataResult.
 */
public abstract class MapCodec<A> {
    public abstract A decode(JsonObject obj);
    public abstract void encode(A value, JsonObject obj);
    public static <A> MapCodec<A> of(Function<JsonObject, A> decoder, BiConsumer<A, JsonObject> encoder) {
        return new MapCodec<>() {
            public A decode(JsonObject obj) { return decoder.apply(obj); }
            public void encode(A value, JsonObject obj) { encoder.accept(value, obj); }
        };
    }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    public Codec<A> codec() {
        return Codec.of(json -> decode(json.getAsJsonObject()), value -> {
            JsonObject obj = new JsonObject();
            encode(value, obj);
            return obj;
        });
    }
}
