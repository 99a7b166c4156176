// Stand-in: Mojang RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

/**
 * Offers only seven-field groups, while the real builder groups one to sixteen fields, and a
 * failing field throws instead of giving a DataResult.
 */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;
    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) { this.codec = codec; this.getter = getter; }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).codec; }
    private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new RecordCodecBuilder<>(MapCodec.of(obj -> {
            Object[] values = fields.stream().map(f -> f.codec.decode(obj)).toArray();
            return constructor.apply(values);
        }, (value, obj) -> fields.forEach(f -> ((RecordCodecBuilder<O, Object>) f).codec.encode(f.getter.apply(value), obj))), o -> o);
    }
    public static final class Instance<O> {
        public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6,
                RecordCodecBuilder<O, T7> t7) { return new P7<>(List.of(t1, t2, t3, t4, t5, t6, t7)); }
    }
    public record P7<O, T1, T2, T3, T4, T5, T6, T7>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> function) { return build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6])); }
    }
    public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
    }
}
