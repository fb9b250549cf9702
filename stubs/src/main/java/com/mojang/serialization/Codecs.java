// Part of the stand-in for DataFixerUpper's serialization package: the combinator codecs behind
// Codec and MapCodec (package-private; not a Mojang class).
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

final class Codecs {
    private Codecs() {
    }

    interface Encoder<A> {
        <T> DataResult<T> encode(DynamicOps<T> ops, A value);
    }

    interface Decoder<A> {
        <T> DataResult<A> decode(DynamicOps<T> ops, T input);
    }

    static <A> Codec<A> of(Encoder<A> encoder, Decoder<A> decoder, String name) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return encoder.encode(ops, input);
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return decoder.decode(ops, input);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    /** A codec of a single primitive value; the functions see the ops with its value type erased. */
    @SuppressWarnings("unchecked")
    static <A> Codec<A> primitive(String name, BiFunction<DynamicOps<Object>, A, Object> encoder,
                                  BiFunction<DynamicOps<Object>, Object, DataResult<A>> decoder) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                if (input == null) {
                    return DataResult.error(() -> "Cannot encode null as " + name);
                }
                return DataResult.success((T) encoder.apply((DynamicOps<Object>) ops, input));
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return decoder.apply((DynamicOps<Object>) ops, input);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    static <R> DataResult<R> widen(DataResult<? extends R> result) {
        return result.map(Function.<R>identity());
    }

    /** Joins the error messages of several failed results. */
    static String joinErrors(List<? extends DataResult<?>> failed) {
        StringBuilder sb = new StringBuilder();
        for (DataResult<?> r : failed) {
            r.error().ifPresent(e -> {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(e.message());
            });
        }
        return sb.toString();
    }

    static final class FieldCodec<A> extends MapCodec<A> {
        private final String name;
        private final Codec<A> codec;

        FieldCodec(String name, Codec<A> codec) {
            this.name = name;
            this.codec = codec;
        }

        @Override
        public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
            T value = input.get(name);
            if (value == null) {
                return DataResult.error(() -> "No key " + name + " in " + input);
            }
            return codec.parse(ops, value);
        }

        @Override
        public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> output) {
            return codec.encodeStart(ops, input).map(t -> {
                output.put(name, t);
                return output;
            });
        }

        @Override
        public String toString() {
            return "Field[" + name + ": " + codec + "]";
        }
    }

    static final class OptionalFieldCodec<A> extends MapCodec<Optional<A>> {
        private final String name;
        private final Codec<A> codec;

        OptionalFieldCodec(String name, Codec<A> codec) {
            this.name = name;
            this.codec = codec;
        }

        @Override
        public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
            T value = input.get(name);
            if (value == null || value.equals(ops.empty())) {
                return DataResult.success(Optional.empty());
            }
            return codec.parse(ops, value).map(Optional::of);
        }

        @Override
        public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> output) {
            if (input == null || input.isEmpty()) {
                return DataResult.success(output);
            }
            return codec.encodeStart(ops, input.get()).map(t -> {
                output.put(name, t);
                return output;
            });
        }

        @Override
        public String toString() {
            return "OptionalField[" + name + ": " + codec + "]";
        }
    }

    static final class DefaultedFieldCodec<A> extends MapCodec<A> {
        private final String name;
        private final Codec<A> codec;
        private final A defaultValue;

        DefaultedFieldCodec(String name, Codec<A> codec, A defaultValue) {
            this.name = name;
            this.codec = codec;
            this.defaultValue = defaultValue;
        }

        @Override
        public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
            T value = input.get(name);
            if (value == null || value.equals(ops.empty())) {
                return DataResult.success(defaultValue);
            }
            return codec.parse(ops, value);
        }

        @Override
        public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> output) {
            if (Objects.equals(input, defaultValue)) {
                return DataResult.success(output);
            }
            return codec.encodeStart(ops, input).map(t -> {
                output.put(name, t);
                return output;
            });
        }

        @Override
        public String toString() {
            return "OptionalField[" + name + ": " + codec + ", default " + defaultValue + "]";
        }
    }

    static final class ListCodec<A> implements Codec<List<A>> {
        private final Codec<A> element;

        ListCodec(Codec<A> element) {
            this.element = element;
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
            List<T> out = new ArrayList<>(input.size());
            List<DataResult<T>> failed = new ArrayList<>();
            for (A a : input) {
                DataResult<T> r = element.encodeStart(ops, a);
                if (r.isSuccess()) {
                    out.add(r.result().orElse(ops.empty()));
                } else {
                    failed.add(r);
                }
            }
            if (!failed.isEmpty()) {
                String message = joinErrors(failed);
                return DataResult.error(() -> message, ops.createList(out.stream()));
            }
            return DataResult.success(ops.createList(out.stream()));
        }

        @Override
        public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
            return ops.getList(input).flatMap(items -> {
                List<A> out = new ArrayList<>(items.size());
                List<DataResult<A>> failed = new ArrayList<>();
                for (T item : items) {
                    DataResult<A> r = element.parse(ops, item);
                    if (r.isSuccess()) {
                        out.add(r.result().orElse(null));
                    } else {
                        failed.add(r);
                    }
                }
                List<A> list = Collections.unmodifiableList(out);
                if (!failed.isEmpty()) {
                    String message = joinErrors(failed);
                    return DataResult.error(() -> message, list);
                }
                return DataResult.success(list);
            });
        }

        @Override
        public String toString() {
            return "List[" + element + "]";
        }
    }

    static final class DispatchCodec<K, E> implements Codec<E> {
        private final String typeKey;
        private final Codec<K> keyCodec;
        private final Function<? super E, ? extends K> type;
        private final Function<? super K, ? extends MapCodec<? extends E>> codec;

        DispatchCodec(String typeKey, Codec<K> keyCodec, Function<? super E, ? extends K> type,
                      Function<? super K, ? extends MapCodec<? extends E>> codec) {
            this.typeKey = typeKey;
            this.keyCodec = keyCodec;
            this.type = type;
            this.codec = codec;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E input) {
            K key = type.apply(input);
            if (key == null) {
                return DataResult.error(() -> "No " + typeKey + " for " + input);
            }
            MapCodec<E> valueCodec = (MapCodec<E>) codec.apply(key);
            if (valueCodec == null) {
                return DataResult.error(() -> "No codec for " + typeKey + " " + key);
            }
            return keyCodec.encodeStart(ops, key).flatMap(keyValue -> {
                Map<String, T> out = new LinkedHashMap<>();
                out.put(typeKey, keyValue);
                return valueCodec.encode(input, ops, out).map(ops::createMap);
            });
        }

        @Override
        public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> {
                T keyValue = map.get(typeKey);
                if (keyValue == null) {
                    return DataResult.error(() -> "No key " + typeKey + " in " + map);
                }
                return keyCodec.parse(ops, keyValue).flatMap(key -> {
                    MapCodec<? extends E> valueCodec = codec.apply(key);
                    if (valueCodec == null) {
                        return DataResult.error(() -> "No codec for " + typeKey + " " + key);
                    }
                    return Codecs.<E>widen(valueCodec.decode(ops, map));
                });
            });
        }

        @Override
        public String toString() {
            return "Dispatch[" + typeKey + ": " + keyCodec + "]";
        }
    }

    static final class UnboundedMapCodec<K, V> implements Codec<Map<K, V>> {
        private final Codec<K> keyCodec;
        private final Codec<V> elementCodec;

        UnboundedMapCodec(Codec<K> keyCodec, Codec<V> elementCodec) {
            this.keyCodec = keyCodec;
            this.elementCodec = elementCodec;
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> input) {
            Map<String, T> out = new LinkedHashMap<>();
            for (Map.Entry<K, V> e : input.entrySet()) {
                DataResult<String> key = keyCodec.encodeStart(ops, e.getKey()).flatMap(ops::getStringValue);
                if (key.isError()) {
                    return DataResult.error(() -> "Bad map key " + e.getKey() + ": " + key.error().get().message());
                }
                DataResult<T> value = elementCodec.encodeStart(ops, e.getValue());
                if (value.isError()) {
                    return DataResult.error(() -> value.error().get().message());
                }
                out.put(key.result().get(), value.result().orElse(ops.empty()));
            }
            return DataResult.success(ops.createMap(out));
        }

        @Override
        public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> {
                Map<K, V> out = new LinkedHashMap<>();
                List<DataResult<?>> failed = new ArrayList<>();
                for (Map.Entry<String, T> e : map.entrySet()) {
                    DataResult<K> key = keyCodec.parse(ops, ops.createString(e.getKey()));
                    DataResult<V> value = elementCodec.parse(ops, e.getValue());
                    if (key.isError()) {
                        failed.add(key);
                    } else if (value.isError()) {
                        failed.add(value);
                    } else {
                        out.put(key.result().get(), value.result().orElse(null));
                    }
                }
                Map<K, V> result = Collections.unmodifiableMap(out);
                if (!failed.isEmpty()) {
                    String message = joinErrors(failed);
                    return DataResult.error(() -> message, result);
                }
                return DataResult.success(result);
            });
        }

        @Override
        public String toString() {
            return "UnboundedMap[" + keyCodec + " -> " + elementCodec + "]";
        }
    }

    static final class EitherCodec<F, S> implements Codec<Either<F, S>> {
        private final Codec<F> first;
        private final Codec<S> second;

        EitherCodec(Codec<F> first, Codec<S> second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Either<F, S> input) {
            return input.map(f -> first.encodeStart(ops, f), s -> second.encodeStart(ops, s));
        }

        @Override
        public <T> DataResult<Either<F, S>> parse(DynamicOps<T> ops, T input) {
            DataResult<F> left = first.parse(ops, input);
            if (left.isSuccess()) {
                return left.map(Either::left);
            }
            DataResult<S> right = second.parse(ops, input);
            if (right.isSuccess()) {
                return right.map(Either::right);
            }
            String message = "Failed to parse either. First: " + left.error().get().message()
                    + "; Second: " + right.error().get().message();
            return DataResult.error(() -> message);
        }

        @Override
        public String toString() {
            return "Either[" + first + " | " + second + "]";
        }
    }
}
