// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of fluid. */
public abstract class Fluid {
    private FluidState defaultState;

    /** The source state (full amount); the empty state for the empty fluid. */
    public FluidState defaultFluidState() {
        if (defaultState == null) {
            defaultState = new FluidState(this, isEmpty() ? 0 : FluidState.AMOUNT_FULL, isSourceKind());
        }
        return defaultState;
    }

    protected boolean isEmpty() {
        return false;
    }

    /** Whether this fluid's states are sources (water, lava) rather than flowing ones. */
    protected boolean isSourceKind() {
        return false;
    }

    public boolean isSame(Fluid other) {
        return other == this;
    }

    /** Ticks between two flow steps. */
    public abstract int getTickDelay(LevelReader level);

    /** A scheduled tick of this fluid at a position; nothing for a fluid that does not flow. */
    public void tick(ServerLevel level, BlockPos pos, BlockState blockState, FluidState fluidState) {
    }

    /** The block a state of this fluid stands for. */
    protected abstract BlockState createLegacyBlock(FluidState state);
}
