// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec (small working replacement: a
// codec for a group of named fields inside a map value).
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Reads and writes some named fields of a map value. */
public abstract class MapCodec<A> {

    /** Decodes from the fields of a map value (extra keys are ignored). */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    /** Writes this value's fields into output; the result carries output. */
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> output);

    /** This MapCodec as a codec of whole map values. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return Codecs.of(
                new Codecs.Encoder<A>() {
                    @Override
                    public <T> DataResult<T> encode(DynamicOps<T> ops, A value) {
                        return self.encode(value, ops, new LinkedHashMap<>()).map(ops::createMap);
                    }
                },
                new Codecs.Decoder<A>() {
                    @Override
                    public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                        return ops.getMap(input).flatMap(map -> self.decode(ops, map));
                    }
                },
                self.toString());
    }

    /** Writes no fields and always decodes to value. */
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                return DataResult.success(value);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> output) {
                return DataResult.success(output);
            }

            @Override
            public String toString() {
                return "UnitMapCodec[" + value + "]";
            }
        };
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
                return self.decode(ops, input).map(to);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> output) {
                return self.encode(from.apply(input), ops, output);
            }

            @Override
            public String toString() {
                return self + "[xmapped]";
            }
        };
    }

    /** This field group as one field of a RecordCodecBuilder record, read from O by getter. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
