// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (small working replacement: real encode/decode of
// the combinators used).
package com.mojang.serialization;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of((o, v) -> DataResult.success(o.createNumeric(v)),
            (o, t) -> o.getNumberValue(t).map(Number::intValue));
    Codec<Boolean> BOOL = of((o, v) -> DataResult.success(o.createBoolean(v)), DynamicOps::getBooleanValue);
    Codec<String> STRING = of((o, v) -> DataResult.success(o.createString(v)), DynamicOps::getStringValue);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /** A codec from functions over the ops with its value type erased. */
    @SuppressWarnings("unchecked")
    static <A> Codec<A> of(BiFunction<DynamicOps<Object>, A, DataResult<?>> enc,
                           BiFunction<DynamicOps<Object>, Object, DataResult<A>> dec) {
        // This takes two functions over the ops with the value type erased, where DataFixerUpper's
        // Codec.of takes an Encoder and a Decoder.
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return (DataResult<T>) enc.apply((DynamicOps<Object>) ops, input);
            }

            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return dec.apply((DynamicOps<Object>) ops, input);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>((o, a) -> encodeStart(o, a).map(t -> Map.of(name, t)),
                (o, m) -> m.containsKey(name) ? parse(o, m.get(name))
                        : DataResult.error(() -> "No key " + name + " in " + m));
    }

    /** Absent decodes to the default; the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<A> field = fieldOf(name);
        return new MapCodec<>(
                (o, a) -> Objects.equals(a, defaultValue) ? DataResult.success(Map.of()) : field.enc().apply(o, a),
                (o, m) -> m.containsKey(name) ? field.dec().apply(o, m) : DataResult.success(defaultValue));
    }

    default Codec<List<A>> listOf() {
        return of((o, list) -> {
            DataResult<List<Object>> acc = DataResult.success(new ArrayList<>());
            for (A a : list) acc = acc.flatMap(out -> encodeStart(o, a).map(t -> { out.add(t); return out; }));
            return acc.map(out -> o.createList(out.stream()));
        }, (o, t) -> o.getList(t).flatMap(items -> {
            DataResult<List<A>> acc = DataResult.success(new ArrayList<>());
            for (Object item : items) acc = acc.flatMap(out -> parse(o, item).map(a -> { out.add(a); return out; }));
            return acc;
        }));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of((o, s) -> encodeStart(o, from.apply(s)), (o, t) -> parse(o, t).map(to));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        return of((o, s) -> from.apply(s).flatMap(a -> encodeStart(o, a)),
                (o, t) -> parse(o, t).flatMap(a -> to.apply(a).<S>map(s -> s)));
    }

    /** Writes {type: key, ...the key's fields}; reads the key first. */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatchStable(Function<? super E, ? extends A> type,
                                        Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> key = fieldOf("type");
        return of((o, e) -> {
            A k = type.apply(e);
            MapCodec<E> fields = (MapCodec<E>) codec.apply(k);
            return key.enc().apply(o, k).flatMap(head -> fields.enc().apply(o, e).map(values -> {
                Map<String, Object> out = new LinkedHashMap<>(head);
                out.putAll(values);
                return o.createMap(out);
            }));
        }, (o, t) -> o.getMap(t).flatMap(m -> key.dec().apply(o, m)
                .flatMap(k -> codec.apply(k).dec().apply(o, m).<E>map(e -> e))));
    }

    /** A map with keys of keyCodec written as strings. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return of((o, map) -> {
            DataResult<Map<String, Object>> acc = DataResult.success(new LinkedHashMap<>());
            for (Map.Entry<K, V> e : map.entrySet()) {
                acc = acc.flatMap(out -> keyCodec.encodeStart(o, e.getKey()).flatMap(o::getStringValue)
                        .flatMap(k -> elementCodec.encodeStart(o, e.getValue()).map(v -> { out.put(k, v); return out; })));
            }
            return acc.map(o::createMap);
        }, (o, t) -> o.getMap(t).flatMap(in -> {
            DataResult<Map<K, V>> acc = DataResult.success(new LinkedHashMap<>());
            for (Map.Entry<String, Object> e : in.entrySet()) {
                acc = acc.flatMap(out -> keyCodec.parse(o, o.createString(e.getKey()))
                        .flatMap(k -> elementCodec.parse(o, e.getValue()).map(v -> { out.put(k, v); return out; })));
            }
            return acc;
        }));
    }

    /** Decodes with the first codec, or else with the second. */
}
