// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributeMap (plain: each entry overrides
// the value; no other modifiers).
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Attribute values set by a dimension type or a biome. */
public final class EnvironmentAttributeMap {
    public static final EnvironmentAttributeMap EMPTY = new EnvironmentAttributeMap(Map.of());

    /** A JSON object from attribute id to value, e.g. {"minecraft:visual/fog_color": "#330808"}. */
    public static final Codec<EnvironmentAttributeMap> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, EnvironmentAttributeMap input) {
            Map<String, Entry<?>> entries = new LinkedHashMap<>();
            input.values.forEach((attribute, value) -> entries.put(attribute.id().toString(),
                    Entry.of(attribute, value)));
            return Codec.unboundedMap(Codec.STRING, ENTRY_WRITER).encodeStart(ops, entries);
        }

        @Override
        public <T> DataResult<EnvironmentAttributeMap> parse(DynamicOps<T> ops, T input) {
            DataResult<Map<String, Boolean>> keys = Codec.unboundedMap(Codec.STRING, ANY).parse(ops, input);
            if (keys.isError()) {
                return DataResult.error(() -> keys.error().get().message());
            }
            Builder builder = builder();
            for (String key : keys.result().get().keySet()) {
                EnvironmentAttribute<?> attribute = attributeByKey(key);
                if (attribute == null) {
                    return DataResult.error(() -> "Unknown environment attribute: " + key);
                }
                DataResult<String> failure = builder.read(attribute, key, ops, input);
                if (failure != null) {
                    return DataResult.error(() -> failure.error().get().message());
                }
            }
            return DataResult.success(builder.build());
        }

        @Override
        public String toString() {
            return "EnvironmentAttributeMap";
        }
    };

    /** Accepts any value; used to read the keys of a map. */
    private static final Codec<Boolean> ANY = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean input) {
            return DataResult.error(() -> "not encodable");
        }

        @Override
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return DataResult.success(Boolean.TRUE);
        }
    };

    /** Writes an entry's value with its attribute's codec. */
    private static final Codec<Entry<?>> ENTRY_WRITER = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Entry<?> input) {
            return input.encode(ops);
        }

        @Override
        public <T> DataResult<Entry<?>> parse(DynamicOps<T> ops, T input) {
            return DataResult.error(() -> "not decodable");
        }
    };

    private final Map<EnvironmentAttribute<?>, Object> values;

    private EnvironmentAttributeMap(Map<EnvironmentAttribute<?>, Object> values) {
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Set<EnvironmentAttribute<?>> keySet() {
        return values.keySet();
    }

    public boolean contains(EnvironmentAttribute<?> attribute) {
        return values.containsKey(attribute);
    }

    /** The value set for the attribute, or null. */
    @SuppressWarnings("unchecked")
    public <V> V get(EnvironmentAttribute<V> attribute) {
        return (V) values.get(attribute);
    }

    /** The value this map sets for the attribute, or {@code value} unchanged when it sets none. */
    @SuppressWarnings("unchecked")
    public <V> V applyModifier(EnvironmentAttribute<V> attribute, V value) {
        return values.containsKey(attribute) ? (V) values.get(attribute) : value;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EnvironmentAttributeMap other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "EnvironmentAttributeMap" + values;
    }

    private static EnvironmentAttribute<?> attributeByKey(String key) {
        net.minecraft.resources.Identifier id = net.minecraft.resources.Identifier.tryParse(key);
        return id == null ? null : EnvironmentAttributes.byId(id);
    }

    private record Entry<V>(EnvironmentAttribute<V> attribute, V value) {
        @SuppressWarnings("unchecked")
        static <V> Entry<V> of(EnvironmentAttribute<V> attribute, Object value) {
            return new Entry<>(attribute, (V) value);
        }

        <T> DataResult<T> encode(DynamicOps<T> ops) {
            return attribute.valueCodec().encodeStart(ops, value);
        }
    }

    public static final class Builder {
        private final Map<EnvironmentAttribute<?>, Object> values = new LinkedHashMap<>();

        private Builder() {
        }

        public <V> Builder set(EnvironmentAttribute<V> attribute, V value) {
            values.put(attribute, value);
            return this;
        }

        public Builder putAll(EnvironmentAttributeMap map) {
            values.putAll(map.values);
            return this;
        }

        public EnvironmentAttributeMap build() {
            return values.isEmpty() ? EMPTY
                    : new EnvironmentAttributeMap(Collections.unmodifiableMap(new LinkedHashMap<>(values)));
        }

        /** Reads one attribute's value from the map field {@code key}; null when it worked, else the error. */
        private <V, T> DataResult<String> read(EnvironmentAttribute<V> attribute, String key, DynamicOps<T> ops,
                                               T input) {
            DataResult<V> value = attribute.valueCodec().fieldOf(key).codec().parse(ops, input);
            if (value.isError()) {
                return DataResult.error(() -> key + ": " + value.error().get().message());
            }
            values.put(attribute, value.result().orElse(attribute.defaultValue()));
            return null;
        }
    }
}
