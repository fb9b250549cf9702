// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (plain: a client-side Level).
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

/** The level as the client sees it: blocks in a map, one biome everywhere, no server. */
public class ClientLevel extends Level {
    /** The biome of every position (the client stand-in receives no chunk biomes). */
    private Holder<Biome> biome = Holder.direct(new Biome());
    private DimensionSpecialEffects effects;

    public ClientLevel(ResourceKey<Level> dimension, Holder<DimensionType> dimensionType,
                       RegistryAccess registryAccess) {
        super(dimension, dimensionType, registryAccess, true);
    }

    /** Declared here so calls on a ClientLevel name this class as the owner (WeatherEffectRendererMixin). */
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        return super.getHeight(type, x, z);
    }

    @Override
    protected Holder<Biome> biomeAt(int quartX, int quartY, int quartZ) {
        // Also asked while Level's constructor runs, before this class's fields are set.
        return biome != null ? biome : Holder.direct(new Biome());
    }

    /** Sets the biome of every position. */
    public void setBiome(Holder<Biome> biome) {
        this.biome = biome;
    }

    /** The dimension's sky effects, from its dimension type's skybox. */
    public DimensionSpecialEffects effects() {
        if (effects == null) {
            effects = DimensionSpecialEffects.forType(dimensionType());
        }
        return effects;
    }
}
