package codx.onedimension.util;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Environment attributes for the stacked world: positions in the Nether and
 * End bands take the attribute values of the real Nether and End dimension
 * types, while the overworld band keeps the base value.
 */
public final class BandAttributes {

    /** Attributes added to the band layers besides those of the Nether and End dimension types. */
    private static final EnvironmentAttribute<?>[] EXTRA_BAND_ATTRIBUTES = {
            EnvironmentAttributes.FOG_COLOR, EnvironmentAttributes.SKY_COLOR, EnvironmentAttributes.MONSTERS_BURN
    };

    private BandAttributes() {}

    /** Adds one positional band layer per attribute of the Nether and End dimension types. */
    public static void install(EnvironmentAttributeSystem.Builder builder, Level level) {
        // Throws if the registry lacks the Nether or End dimension type.
        HolderLookup.RegistryLookup<DimensionType> dimensionTypes =
                level.registryAccess().lookupOrThrow(Registries.DIMENSION_TYPE);
        EnvironmentAttributeMap nether = dimensionTypes.getOrThrow(BuiltinDimensionTypes.NETHER).value().attributes();
        EnvironmentAttributeMap end = dimensionTypes.getOrThrow(BuiltinDimensionTypes.END).value().attributes();
        BiomeManager biomes = level.getBiomeManager();

        // The set gives each attribute exactly one layer even when it appears in both maps or
        // among the extras, and LinkedHashSet keeps the order in which layers are added fixed.
        Set<EnvironmentAttribute<?>> targets = new LinkedHashSet<>();
        targets.addAll(nether.keySet());
        targets.addAll(end.keySet());
        targets.addAll(java.util.List.of(EXTRA_BAND_ATTRIBUTES));

        for (EnvironmentAttribute<?> attribute : targets) {
            addBandLayer(builder, attribute, nether, end, biomes);
        }
    }

    private static <Value> void addBandLayer(
            EnvironmentAttributeSystem.Builder builder,
            EnvironmentAttribute<Value> attribute,
            EnvironmentAttributeMap nether,
            EnvironmentAttributeMap end,
            BiomeManager biomes) {
        builder.addPositionalLayer(attribute, (baseValue, pos, biomeInterpolator) -> {
            EnvironmentAttributeMap band;
            // The End is checked first. Heights from the overworld floor up to 1007, including the
            // gap above the overworld ceiling, keep the base value.
            if (pos.y >= Bands.END_FLOOR_Y) {
                band = end;
            } else if (pos.y < Bands.OVERWORLD_FLOOR_Y) {
                band = nether;
            } else {
                return baseValue; // overworld band keeps the base value
            }
            // The band value starts from the attribute default, not baseValue, so the overworld
            // value does not carry into the Nether or End bands.
            Value value = band.applyModifier(attribute, attribute.defaultValue());
            // Interpolated attributes let the interpolator blend nearby biomes. Otherwise only the
            // biome at the exact position is applied.
            if (biomeInterpolator != null && attribute.isSpatiallyInterpolated()) {
                return biomeInterpolator.applyAttributeLayer(attribute, value);
            }
            // Apply the local biome's modifier on top of the band value.
            Holder<Biome> biome = biomes.getNoiseBiomeAtPosition(pos.x, pos.y, pos.z);
            return biome.value().getAttributes().applyModifier(attribute, value);
        });
    }
}
