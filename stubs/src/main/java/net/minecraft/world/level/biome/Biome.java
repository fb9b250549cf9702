// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import net.minecraft.world.attribute.EnvironmentAttributeMap;

public class Biome {
    public EnvironmentAttributeMap getAttributes() {
        return EnvironmentAttributeMap.EMPTY;
    }
}
