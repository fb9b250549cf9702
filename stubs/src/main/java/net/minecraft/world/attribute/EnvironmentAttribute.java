// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttribute (plain: only what One Dimension
// uses).
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

/**
 * A value of the environment (fog color, sky light, music...) that dimension types and biomes set and
 * positional layers change.
 */
public final class EnvironmentAttribute<V> {
    private final Identifier id;
    private final Codec<V> valueCodec;
    private final V defaultValue;
    private final boolean spatiallyInterpolated;

    EnvironmentAttribute(Identifier id, Codec<V> valueCodec, V defaultValue, boolean spatiallyInterpolated) {
        this.id = id;
        this.valueCodec = valueCodec;
        this.defaultValue = defaultValue;
        this.spatiallyInterpolated = spatiallyInterpolated;
    }

    public Identifier id() {
        return id;
    }

    public Codec<V> valueCodec() {
        return valueCodec;
    }

    public V defaultValue() {
        return defaultValue;
    }

    /** Whether biome values are blended across nearby positions. */
    public boolean isSpatiallyInterpolated() {
        return spatiallyInterpolated;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
