// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (small working replacement: real
// encode/decode of the combinators One Dimension and the other stand-ins use).
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/** Encodes values of A to any DynamicOps format and decodes them back. */
public interface Codec<A> {
    Codec<Integer> INT = Codecs.primitive("Int", (ops, v) -> ops.createInt(v),
            (ops, t) -> ops.getNumberValue(t).map(Number::intValue));
    Codec<Long> LONG = Codecs.primitive("Long", (ops, v) -> ops.createLong(v),
            (ops, t) -> ops.getNumberValue(t).map(Number::longValue));
    Codec<Float> FLOAT = Codecs.primitive("Float", (ops, v) -> ops.createFloat(v),
            (ops, t) -> ops.getNumberValue(t).map(Number::floatValue));
    Codec<Double> DOUBLE = Codecs.primitive("Double", (ops, v) -> ops.createDouble(v),
            (ops, t) -> ops.getNumberValue(t).map(Number::doubleValue));
    Codec<Boolean> BOOL = Codecs.primitive("Bool", (ops, v) -> ops.createBoolean(v),
            (ops, t) -> ops.getBooleanValue(t));
    Codec<String> STRING = Codecs.primitive("String", (ops, v) -> ops.createString(v),
            (ops, t) -> ops.getStringValue(t));

    /** Encodes the value as a fresh element of the format. */
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    /** Decodes a value from an element of the format. */
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /** A required map field holding a value of this codec; a missing key is an error naming it. */
    default MapCodec<A> fieldOf(String name) {
        return new Codecs.FieldCodec<>(name, this);
    }

    /** An optional map field: absent decodes to Optional.empty(), empty is not written. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new Codecs.OptionalFieldCodec<>(name, this);
    }

    /** An optional map field: absent decodes to the default, the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new Codecs.DefaultedFieldCodec<>(name, this, defaultValue);
    }

    default Codec<List<A>> listOf() {
        return new Codecs.ListCodec<>(this);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return Codecs.of(
                new Codecs.Encoder<S>() {
                    @Override
                    public <T> DataResult<T> encode(DynamicOps<T> ops, S value) {
                        return self.encodeStart(ops, from.apply(value));
                    }
                },
                new Codecs.Decoder<S>() {
                    @Override
                    public <T> DataResult<S> decode(DynamicOps<T> ops, T input) {
                        return self.parse(ops, input).map(to);
                    }
                },
                "xmap[" + this + "]");
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return Codecs.of(
                new Codecs.Encoder<S>() {
                    @Override
                    public <T> DataResult<T> encode(DynamicOps<T> ops, S value) {
                        return Codecs.<A>widen(from.apply(value)).flatMap(a -> self.encodeStart(ops, a));
                    }
                },
                new Codecs.Decoder<S>() {
                    @Override
                    public <T> DataResult<S> decode(DynamicOps<T> ops, T input) {
                        return self.parse(ops, input).flatMap(a -> Codecs.<S>widen(to.apply(a)));
                    }
                },
                "flatXmap[" + this + "]");
    }

    /**
     * A codec for E chosen by a key of this codec: encodes {typeKey: key, ...fields of the key's
     * MapCodec} and decodes by reading the key first.
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return new Codecs.DispatchCodec<>(typeKey, this, type, codec);
    }

    /** dispatch with the key "type". */
    default <E> Codec<E> dispatchStable(Function<? super E, ? extends A> type,
                                        Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    /** A map with keys of keyCodec (written as strings) and values of elementCodec. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codecs.UnboundedMapCodec<>(keyCodec, elementCodec);
    }

    /** Decodes with the first codec, or else with the second. */
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new Codecs.EitherCodec<>(first, second);
    }
}
