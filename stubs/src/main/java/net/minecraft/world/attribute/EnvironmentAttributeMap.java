// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributeMap (plain: each entry overrides the
// value; no other modifiers).
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

public final class EnvironmentAttributeMap {
    public static final EnvironmentAttributeMap EMPTY = new EnvironmentAttributeMap(Map.of());
    /** A map from attribute id to value, e.g. {"minecraft:visual/fog_color": 3344392}. */
    public static final Codec<EnvironmentAttributeMap> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, EnvironmentAttributeMap input) {
            Map<String, T> out = new LinkedHashMap<>();
            for (Map.Entry<EnvironmentAttribute<?>, Object> e : input.values.entrySet()) {
                DataResult<T> value = encode(ops, e.getKey(), e.getValue());
                if (!value.isSuccess()) return value;
                out.put(e.getKey().id().toString(), value.getOrThrow());
            }
            return DataResult.success(ops.createMap(out));
        }

        @Override
        public <T> DataResult<EnvironmentAttributeMap> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(in -> {
                Builder builder = builder();
                for (Map.Entry<String, T> e : in.entrySet()) {
                    EnvironmentAttribute<?> attribute = EnvironmentAttributes.byId(Identifier.tryParse(e.getKey()));
                    if (attribute == null) return DataResult.error(() -> "Unknown environment attribute: " + e.getKey());
                    DataResult<?> value = attribute.valueCodec().parse(ops, e.getValue());
                    if (!value.isSuccess()) return DataResult.error(() -> e.getKey() + ": " + value.error().get().message());
                    builder.values.put(attribute, value.getOrThrow());
                }
                return DataResult.success(builder.build());
            });
        }
    };

    private final Map<EnvironmentAttribute<?>, Object> values;

    private EnvironmentAttributeMap(Map<EnvironmentAttribute<?>, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    private static <V, T> DataResult<T> encode(DynamicOps<T> ops, EnvironmentAttribute<V> attribute, Object value) {
        return attribute.valueCodec().encodeStart(ops, (V) value);
    }

    public static Builder builder() {
        return new Builder();
    }

    public Set<EnvironmentAttribute<?>> keySet() {
        return values.keySet();
    }

    /** The value this map sets for the attribute, or {@code value} unchanged when it sets none. */
    @SuppressWarnings("unchecked")
    public <V> V applyModifier(EnvironmentAttribute<V> attribute, V value) {
        return values.containsKey(attribute) ? (V) values.get(attribute) : value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EnvironmentAttributeMap other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    public static final class Builder {
        private final Map<EnvironmentAttribute<?>, Object> values = new LinkedHashMap<>();

        public <V> Builder set(EnvironmentAttribute<V> attribute, V value) {
            values.put(attribute, value);
            return this;
        }

        public EnvironmentAttributeMap build() {
            return values.isEmpty() ? EMPTY : new EnvironmentAttributeMap(new LinkedHashMap<>(values));
        }
    }
}
