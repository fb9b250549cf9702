// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseGeneratorSettings (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Lifecycle;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * How a noise generator fills its chunks. The stand-in keeps the extent, the default block and fluid, the sea
 * level and whether the surface puts a bedrock floor and/or roof (vanilla's surface rules do that).
 */
public record NoiseGeneratorSettings(NoiseSettings noiseSettings, BlockState defaultBlock, BlockState defaultFluid,
                                     int seaLevel, boolean bedrockFloor, boolean bedrockRoof) {
    public static final ResourceKey<NoiseGeneratorSettings> OVERWORLD = key("overworld");
    public static final ResourceKey<NoiseGeneratorSettings> NETHER = key("nether");
    public static final ResourceKey<NoiseGeneratorSettings> END = key("end");

    public static final Codec<NoiseGeneratorSettings> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            NoiseSettings.CODEC.fieldOf("noise").forGetter(NoiseGeneratorSettings::noiseSettings),
            BlockState.CODEC.fieldOf("default_block").forGetter(NoiseGeneratorSettings::defaultBlock),
            BlockState.CODEC.fieldOf("default_fluid").forGetter(NoiseGeneratorSettings::defaultFluid),
            Codec.INT.fieldOf("sea_level").forGetter(NoiseGeneratorSettings::seaLevel),
            Codec.BOOL.optionalFieldOf("bedrock_floor", false).forGetter(NoiseGeneratorSettings::bedrockFloor),
            Codec.BOOL.optionalFieldOf("bedrock_roof", false).forGetter(NoiseGeneratorSettings::bedrockRoof)
    ).apply(i, NoiseGeneratorSettings::new));

    /** The built-in settings, as vanilla's data holds them. */
    private static final MappedRegistry<NoiseGeneratorSettings> BUILTIN =
            new MappedRegistry<>(Registries.NOISE_SETTINGS, Lifecycle.stable());

    static {
        BUILTIN.register(OVERWORLD, new NoiseGeneratorSettings(new NoiseSettings(-64, 384),
                Blocks.STONE.defaultBlockState(), Blocks.WATER.defaultBlockState(), 63, true, false),
                RegistrationInfo.BUILT_IN);
        BUILTIN.register(NETHER, new NoiseGeneratorSettings(new NoiseSettings(0, 128),
                Blocks.NETHERRACK.defaultBlockState(), Blocks.LAVA.defaultBlockState(), 32, true, true),
                RegistrationInfo.BUILT_IN);
        BUILTIN.register(END, new NoiseGeneratorSettings(new NoiseSettings(0, 128),
                Blocks.END_STONE.defaultBlockState(), Blocks.AIR.defaultBlockState(), 0, false, false),
                RegistrationInfo.BUILT_IN);
    }

    /** A settings holder: the id of a built-in ("minecraft:overworld") or the settings inline. */
    public static final Codec<Holder<NoiseGeneratorSettings>> CODEC =
            Codec.either(Identifier.CODEC, DIRECT_CODEC).comapFlatMap(
                    either -> either.map(NoiseGeneratorSettings::byId,
                            direct -> DataResult.success(Holder.direct(direct))),
                    holder -> holder.unwrapKey()
                            .<Either<Identifier, NoiseGeneratorSettings>>map(k -> Either.left(k.identifier()))
                            .orElseGet(() -> Either.right(holder.value())));

    /** The built-in settings registered under this key. */
    public static Holder.Reference<NoiseGeneratorSettings> builtin(ResourceKey<NoiseGeneratorSettings> key) {
        return BUILTIN.getOrThrow(key);
    }

    /** Settings that fill nothing in particular (vanilla's fallback for generators without noise). */
    public static NoiseGeneratorSettings dummy() {
        return new NoiseGeneratorSettings(new NoiseSettings(-64, 384), Blocks.STONE.defaultBlockState(),
                Blocks.WATER.defaultBlockState(), 63, false, false);
    }

    private static DataResult<Holder<NoiseGeneratorSettings>> byId(Identifier id) {
        return BUILTIN.get(id).<DataResult<Holder<NoiseGeneratorSettings>>>map(DataResult::success)
                .orElseGet(() -> DataResult.error(() -> "Unknown noise settings: " + id));
    }

    private static ResourceKey<NoiseGeneratorSettings> key(String path) {
        return ResourceKey.create(Registries.NOISE_SETTINGS, Identifier.withDefaultNamespace(path));
    }
}
