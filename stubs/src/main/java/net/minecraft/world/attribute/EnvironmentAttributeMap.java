// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributeMap (plain: each entry overrides the
// value; no other modifiers).
package net.minecraft.world.attribute;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EnvironmentAttributeMap {
    public static final EnvironmentAttributeMap EMPTY = new EnvironmentAttributeMap(Map.of());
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

    /** The value this map sets for the attribute, or {@code value} unchanged when it sets none. */
    @SuppressWarnings("unchecked")
    public <V> V applyModifier(EnvironmentAttribute<V> attribute, V value) {
        return values.containsKey(attribute) ? (V) values.get(attribute) : value;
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
