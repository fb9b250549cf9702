// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (plain: a client-side Level, one biome
// everywhere).
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public class ClientLevel extends Level {
    private static final Holder<Biome> BIOME = Holder.direct(new Biome());

    public ClientLevel(ResourceKey<Level> dimension, Holder<DimensionType> dimensionType, RegistryAccess registryAccess) {
        super(dimension, dimensionType, registryAccess, true);
    }

    /** Declared here so calls on a ClientLevel name this class as the owner (WeatherEffectRendererMixin). */
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        return super.getHeight(type, x, z);
    }

    @Override
    protected Holder<Biome> biomeAt(int quartX, int quartY, int quartZ) {
        return BIOME;
    }

    public DimensionSpecialEffects effects() {
        return new DimensionSpecialEffects(dimensionType());
    }
}
