// Stand-in: Mojang Codec.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

/**
 * Works only on JSON and throws on bad input, unlike the real codec, which returns a DataResult
 * error through any DynamicOps.
 */
public interface Codec<A> {
    Codec<String> STRING = of(JsonElement::getAsString, JsonPrimitive::new);
    Codec<Integer> INT = of(JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Float> FLOAT = of(JsonElement::getAsFloat, JsonPrimitive::new);
    A decode(JsonElement json);
    JsonElement encode(A value);
    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            public A decode(JsonElement json) { return decoder.apply(json); }
            public JsonElement encode(A value) { return encoder.apply(value); }
        };
    }
    static <A> Codec<A> unit(A value) { return of(json -> value, v -> new JsonObject()); }
    default Codec<List<A>> listOf() {
        return of(json -> json.getAsJsonArray().asList().stream().map(this::decode).toList(), list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        });
    }
    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(obj -> {
            if (!obj.has(name)) throw new IllegalStateException("No key " + name);
            return decode(obj.get(name));
        }, (value, obj) -> obj.add(name, encode(value)));
    }
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of(obj -> obj.has(name) ? Optional.of(decode(obj.get(name))) : Optional.empty(),
                (value, obj) -> value.ifPresent(v -> obj.add(name, encode(v))));
    }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<Optional<A>> field = optionalFieldOf(name);
        // Always writes the value, whereas the real codec leaves out a value equal to the default.
        return MapCodec.of(obj -> field.decode(obj).orElse(defaultValue), (value, obj) -> field.encode(Optional.of(value), obj));
    }
}
