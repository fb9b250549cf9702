// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseGeneratorSettings (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record NoiseGeneratorSettings(NoiseSettings noiseSettings, BlockState defaultBlock, BlockState defaultFluid,
                                     int seaLevel, boolean bedrockFloor, boolean bedrockRoof) {
    /**
     * Minecraft's settings also carry a noise router, a surface rule and further flags, and have
     * no bedrock fields; there, bedrock comes from the surface rule.
     */
    private static final Map<Identifier, Holder<NoiseGeneratorSettings>> BUILTIN = Map.ofEntries(
            builtin("overworld", -64, 384, Blocks.STONE, Blocks.WATER, 63, true, false),
            builtin("nether", 0, 128, Blocks.NETHERRACK, Blocks.LAVA, 32, true, true),
            builtin("end", 0, 128, Blocks.END_STONE, Blocks.AIR, 0, false, false));

    /** The built-in settings by id ("minecraft:overworld", "minecraft:nether", "minecraft:end"). */
    public static final Codec<Holder<NoiseGeneratorSettings>> CODEC = Identifier.CODEC.comapFlatMap(
            id -> BUILTIN.containsKey(id) ? DataResult.success(BUILTIN.get(id))
                    : DataResult.<Holder<NoiseGeneratorSettings>>error(() -> "Unknown noise settings: " + id),
            holder -> holder.unwrapKey().orElseThrow().identifier());

    /**
     * This returns the built-in Overworld settings. Minecraft's dummy builds a placeholder with an
     * empty noise router and surface rule.
     */
    public static NoiseGeneratorSettings dummy() {
        return BUILTIN.get(Identifier.withDefaultNamespace("overworld")).value();
    }

    private static Map.Entry<Identifier, Holder<NoiseGeneratorSettings>> builtin(String path, int minY, int height,
            Block block, Block fluid, int seaLevel, boolean floor, boolean roof) {
        Identifier id = Identifier.withDefaultNamespace(path);
        return Map.entry(id, new Holder.Reference<>(ResourceKey.create(Registries.NOISE_SETTINGS, id),
                new NoiseGeneratorSettings(new NoiseSettings(minY, height), block.defaultBlockState(),
                        fluid.defaultBlockState(), seaLevel, floor, roof)));
    }
}
