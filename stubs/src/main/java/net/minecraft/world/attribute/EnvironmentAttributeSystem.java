// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributeSystem (plain: the dimension type's
// attributes, then the positional layers in order; biomes are not blended).
package net.minecraft.world.attribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public final class EnvironmentAttributeSystem {
    private final EnvironmentAttributeMap base;
    private final Map<EnvironmentAttribute<?>, List<PositionalLayer<?>>> layers;

    private EnvironmentAttributeSystem(EnvironmentAttributeMap base, Map<EnvironmentAttribute<?>, List<PositionalLayer<?>>> layers) {
        this.base = base;
        this.layers = layers;
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public <V> V getValue(EnvironmentAttribute<V> attribute, Vec3 pos) {
        V value = base.applyModifier(attribute, attribute.defaultValue());
        for (PositionalLayer<?> layer : layers.getOrDefault(attribute, List.of())) {
            value = ((PositionalLayer<V>) layer).applyPositional(value, pos, null);
        }
        return value;
    }

    public interface PositionalLayer<V> {
        V applyPositional(V baseValue, Vec3 pos, @Nullable SpatialAttributeInterpolator biomeInterpolator);
    }

    public static final class Builder {
        private EnvironmentAttributeMap base = EnvironmentAttributeMap.EMPTY;
        private final Map<EnvironmentAttribute<?>, List<PositionalLayer<?>>> layers = new HashMap<>();

        /** The level's dimension type attributes as the base layer. */
        public Builder addDefaultLayers(Level level) {
            // Sets only the dimension type's map; Minecraft's default layers also add a biome
            // layer.
            base = level.dimensionType().attributes();
            return this;
        }

        public <V> Builder addPositionalLayer(EnvironmentAttribute<V> attribute, PositionalLayer<V> layer) {
            layers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(layer);
            return this;
        }

        public EnvironmentAttributeSystem build() {
            return new EnvironmentAttributeSystem(base, layers);
        }
    }
}
