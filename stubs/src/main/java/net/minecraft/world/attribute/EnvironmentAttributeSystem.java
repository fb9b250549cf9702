// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributeSystem (plain: constant layers
// from the dimension type, then positional layers; biomes are not blended).
package net.minecraft.world.attribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * A level's environment: each attribute starts at its default, then every constant layer (the
 * dimension type's attributes) and every positional layer added for it applies in order.
 */
public final class EnvironmentAttributeSystem {
    private final List<EnvironmentAttributeMap> constantLayers;
    private final Map<EnvironmentAttribute<?>, List<PositionalLayer<?>>> positionalLayers;

    private EnvironmentAttributeSystem(List<EnvironmentAttributeMap> constantLayers,
                                       Map<EnvironmentAttribute<?>, List<PositionalLayer<?>>> positionalLayers) {
        this.constantLayers = constantLayers;
        this.positionalLayers = positionalLayers;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The attribute's value at the position; positional layers get no biome interpolator. */
    @SuppressWarnings("unchecked")
    public <V> V getValue(EnvironmentAttribute<V> attribute, Vec3 pos) {
        V value = getDimensionValue(attribute);
        for (PositionalLayer<?> layer : positionalLayers.getOrDefault(attribute, List.of())) {
            value = ((PositionalLayer<V>) layer).applyPositional(value, pos, null);
        }
        return value;
    }

    /** The attribute's value from the constant layers only. */
    public <V> V getDimensionValue(EnvironmentAttribute<V> attribute) {
        V value = attribute.defaultValue();
        for (EnvironmentAttributeMap layer : constantLayers) {
            value = layer.applyModifier(attribute, value);
        }
        return value;
    }

    /** A layer whose value depends on the position. */
    @FunctionalInterface
    public interface PositionalLayer<V> {
        V applyPositional(V baseValue, Vec3 pos, @Nullable SpatialAttributeInterpolator biomeInterpolator);
    }

    public static final class Builder {
        private final List<EnvironmentAttributeMap> constantLayers = new ArrayList<>();
        private final Map<EnvironmentAttribute<?>, List<PositionalLayer<?>>> positionalLayers =
                new LinkedHashMap<>();

        Builder() {
        }

        /** Adds the level's dimension type attributes as the base layer. */
        public Builder addDefaultLayers(Level level) {
            return addConstantLayer(level.dimensionType().attributes());
        }

        public Builder addConstantLayer(EnvironmentAttributeMap layer) {
            constantLayers.add(layer);
            return this;
        }

        public <V> Builder addPositionalLayer(EnvironmentAttribute<V> attribute, PositionalLayer<V> layer) {
            positionalLayers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(layer);
            return this;
        }

        public EnvironmentAttributeSystem build() {
            Map<EnvironmentAttribute<?>, List<PositionalLayer<?>>> layers = new LinkedHashMap<>();
            positionalLayers.forEach((attribute, list) -> layers.put(attribute, List.copyOf(list)));
            return new EnvironmentAttributeSystem(List.copyOf(constantLayers), layers);
        }
    }
}
