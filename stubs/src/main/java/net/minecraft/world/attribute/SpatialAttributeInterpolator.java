// Stand-in for Minecraft's net.minecraft.world.attribute.SpatialAttributeInterpolator (plain: nothing here builds
// one, since the stand-in's positional layers get no biome blending).
package net.minecraft.world.attribute;

public final class SpatialAttributeInterpolator {
    public <V> V applyAttributeLayer(EnvironmentAttribute<V> attribute, V value) {
        return value;
    }
}
