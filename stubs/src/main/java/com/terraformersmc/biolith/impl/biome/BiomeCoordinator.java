// Stand-in for Biolith's com.terraformersmc.biolith.impl.biome.BiomeCoordinator (plain: the target
// of BiolithBiomeCoordinatorMixin, carrying its three Object.equals dimension checks).
package com.terraformersmc.biolith.impl.biome;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;

/** Seeds biome placements when a world starts. */
public final class BiomeCoordinator {
    /** Which dimension's placements each call seeded ("end", "nether" or "overworld"), in order. */
    public static final List<String> SEEDED = new CopyOnWriteArrayList<>();

    private BiomeCoordinator() {
    }

    /**
     * Seeds the placements of the level's dimension. The three checks are, in order, End (equals
     * ordinal 0), Nether (1) and Overworld (2), each an Object.equals call on the level's
     * dimension type key.
     */
    public static void handleWorldStarting(ServerLevel world) {
        Object dimensionTypeKey = dimensionTypeKey(world);
        if (dimensionTypeKey.equals(BuiltinDimensionTypes.END)) {
            SEEDED.add("end");
        } else if (dimensionTypeKey.equals(BuiltinDimensionTypes.NETHER)) {
            SEEDED.add("nether");
        } else if (dimensionTypeKey.equals(BuiltinDimensionTypes.OVERWORLD)) {
            SEEDED.add("overworld");
        }
    }

    /** The registry key of the level's dimension type, or the level's own key for an inline type. */
    private static Object dimensionTypeKey(ServerLevel world) {
        Holder<DimensionType> type = world.dimensionTypeRegistration();
        if (type instanceof Holder.Reference<DimensionType> reference) {
            return reference.key();
        }
        return world.dimension();
    }
}
