// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.Structure (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen.structure;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

/** Starts at the chunk's middle at its start height, where the biome there is one of its biomes. */
public class Structure {
    private final HolderSet<Biome> biomes;
    private final VerticalAnchor startHeight;

    public Structure(HolderSet<Biome> biomes, VerticalAnchor startHeight) {
        this.biomes = biomes;
        this.startHeight = startHeight;
    }

    public HolderSet<Biome> biomes() {
        return biomes;
    }

    /**
     * Here the point is always the chunk's middle at its start height; in Minecraft each structure
     * type picks its own point, and only this biome check resembles it.
     */
    public Optional<Structure.GenerationStub> findValidGenerationPoint(Structure.GenerationContext context) {
        int y = startHeight.resolveY(new WorldGenerationContext(context.chunkGenerator(), context.heightAccessor()));
        BlockPos pos = new BlockPos(context.chunkPos().getMiddleBlockX(), y, context.chunkPos().getMiddleBlockZ());
        Holder<Biome> biome = context.biomeSource().getNoiseBiome(pos.getX() >> 2, y >> 2, pos.getZ() >> 2,
                context.randomState().sampler());
        for (Holder<Biome> allowed : biomes) {
            if (allowed.equals(biome)) return Optional.of(new GenerationStub(pos));
        }
        return Optional.empty();
    }

    public record GenerationContext(ChunkGenerator chunkGenerator, BiomeSource biomeSource, RandomState randomState,
                                    ChunkPos chunkPos, LevelHeightAccessor heightAccessor) {
    }

    public record GenerationStub(BlockPos position) {
    }
}
