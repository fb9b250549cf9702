// Stand-in for Minecraft's net.minecraft.world.attribute.SpatialAttributeInterpolator (plain: weighted biome
// attribute maps; the heaviest map that sets an attribute wins, nothing is blended).
package net.minecraft.world.attribute;

import java.util.ArrayList;
import java.util.List;

/** The attribute maps of the biomes around a position, with their weights. */
public final class SpatialAttributeInterpolator {
    private final List<Weighted> entries = new ArrayList<>();

    public SpatialAttributeInterpolator add(double weight, EnvironmentAttributeMap attributes) {
        entries.add(new Weighted(weight, attributes));
        return this;
    }

    /** Applies the biome layer: the value of the heaviest map setting the attribute, else {@code value}. */
    public <V> V applyAttributeLayer(EnvironmentAttribute<V> attribute, V value) {
        Weighted best = null;
        for (Weighted entry : entries) {
            if (entry.attributes.contains(attribute) && (best == null || entry.weight > best.weight)) {
                best = entry;
            }
        }
        return best == null ? value : best.attributes.applyModifier(attribute, value);
    }

    private record Weighted(double weight, EnvironmentAttributeMap attributes) {
    }
}
