// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec (small working replacement: a group of named
// fields inside a map value).
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** enc gives the value's fields, dec reads them from a map (both see the ops with its value type erased). */
public record MapCodec<A>(BiFunction<DynamicOps<Object>, A, DataResult<Map<String, Object>>> enc,
                          BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<A>> dec) {

    public Codec<A> codec() {
        return Codec.of((o, a) -> enc.apply(o, a).map(o::createMap), (o, t) -> o.getMap(t).flatMap(m -> dec.apply(o, m)));
    }

    /** Writes no fields and always decodes to value. */
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>((o, a) -> DataResult.success(Map.of()), (o, m) -> DataResult.success(value));
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new MapCodec<>((o, s) -> enc.apply(o, from.apply(s)), (o, m) -> dec.apply(o, m).map(to));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
