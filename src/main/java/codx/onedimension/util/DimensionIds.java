package codx.onedimension.util;

import codx.onedimension.OneDimensionMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;

/** Conversions between dimension keys, their ids as written in configs and packets, and their stems. */
public final class DimensionIds {
    private DimensionIds() {}

    /** The id of a dimension as written in the config and the band sync, e.g. "minecraft:the_nether". */
    public static String name(ResourceKey<Level> dimension) {
        return dimension == null ? "null" : dimension.identifier().toString();
    }

    /** An id in this mod's namespace. */
    public static Identifier modId(String path) {
        return Identifier.fromNamespaceAndPath(OneDimensionMod.MOD_ID, path);
    }

    /**
     * The dimension key for an id such as "minecraft:the_nether"; null for a null or malformed id. Keys are
     * interned, so the result is the same instance as {@link Level#NETHER} for the Nether's id.
     */
    public static ResourceKey<Level> dimensionKey(String id) {
        Identifier parsed = id == null ? null : Identifier.tryParse(id.trim());
        return parsed == null ? null : ResourceKey.create(Registries.DIMENSION, parsed);
    }

    /** The level stem that defines this dimension. */
    public static ResourceKey<LevelStem> stemKey(ResourceKey<Level> dimension) {
        return ResourceKey.create(Registries.LEVEL_STEM, dimension.identifier());
    }
}
