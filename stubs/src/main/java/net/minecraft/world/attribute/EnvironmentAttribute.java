// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttribute (plain: only what One Dimension uses).
package net.minecraft.world.attribute;

import net.minecraft.resources.Identifier;

public record EnvironmentAttribute<V>(Identifier id, V defaultValue, boolean isSpatiallyInterpolated) {
}
