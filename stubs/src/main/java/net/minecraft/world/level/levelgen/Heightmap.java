// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

/** Heightmaps: only their kinds here, each with the test for a block that counts as the surface. */
public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE_WG(Heightmap::notAir),
        WORLD_SURFACE(Heightmap::notAir),
        OCEAN_FLOOR_WG(Heightmap::solid),
        OCEAN_FLOOR(Heightmap::solid),
        MOTION_BLOCKING(Heightmap::blocksMotionOrFluid),
        MOTION_BLOCKING_NO_LEAVES(Heightmap::blocksMotionOrFluid);

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        /** Whether a block counts as this heightmap's surface. */
        public Predicate<BlockState> isOpaque() {
            return isOpaque;
        }
    }

    private static boolean notAir(BlockState state) {
        return !state.isAir();
    }

    private static boolean solid(BlockState state) {
        return state.blocksMotion();
    }

    private static boolean blocksMotionOrFluid(BlockState state) {
        return state.blocksMotion() || !state.getFluidState().isEmpty();
    }
}
