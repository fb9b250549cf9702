// Stand-in for Biolith's com.terraformersmc.biolith.impl.biome.BiomeCoordinator (plain: the target of
// BiolithBiomeCoordinatorMixin, carrying its three Object.equals dimension checks: End, Nether, Overworld).
package com.terraformersmc.biolith.impl.biome;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;

public final class BiomeCoordinator {
    /** Which dimension's placements each call seeded ("end", "nether" or "overworld"), in order. */
    public static final List<String> SEEDED = new CopyOnWriteArrayList<>();

    public static void handleWorldStarting(ServerLevel world) {
        // Typed Object so each check is an INVOKE of Object.equals.
        Object key = world.dimensionTypeRegistration() instanceof Holder.Reference<DimensionType> r
                ? r.key() : world.dimension();
        if (key.equals(BuiltinDimensionTypes.END)) {
            SEEDED.add("end");
        } else if (key.equals(BuiltinDimensionTypes.NETHER)) {
            SEEDED.add("nether");
        } else if (key.equals(BuiltinDimensionTypes.OVERWORLD)) {
            SEEDED.add("overworld");
        }
    }
}
