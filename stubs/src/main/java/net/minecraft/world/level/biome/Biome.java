// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import net.minecraft.world.attribute.EnvironmentAttributeMap;

/** A biome: here only its environment attributes (none for the stand-in's biomes). */
public class Biome {
    private final EnvironmentAttributeMap attributes;

    public Biome() {
        this(EnvironmentAttributeMap.EMPTY);
    }

    public Biome(EnvironmentAttributeMap attributes) {
        this.attributes = attributes;
    }

    public EnvironmentAttributeMap getAttributes() {
        return attributes;
    }
}
