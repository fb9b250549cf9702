// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A fluid that spreads (water, lava). Its tick does not move fluid blocks; it works out the next flow step
 * from the fluid's tunables (slope-find distance, drop-off, tick delay), records it in {@link #lastFlowStep}
 * and schedules the next tick on the level after that delay.
 */
public abstract class FlowingFluid extends Fluid {
    /** The step the last tick of this fluid worked out (null before any). */
    public volatile FlowStep lastFlowStep;

    private final boolean source;

    /** @param source whether this is the source fluid (else the flowing one) */
    protected FlowingFluid(boolean source) {
        this.source = source;
    }

    @Override
    protected boolean isSourceKind() {
        return source;
    }

    public abstract Fluid getFlowing();

    public abstract Fluid getSource();

    /** A flowing state of this fluid with the given amount. */
    public FluidState getFlowing(int amount, boolean falling) {
        return new FluidState(getFlowing(), amount, false);
    }

    public FluidState getSource(boolean falling) {
        return getSource().defaultFluidState();
    }

    /** How far sideways the fluid looks for a way down. */
    public abstract int getSlopeFindDistance(LevelReader level);

    /** How much the amount drops per block of sideways flow. */
    public abstract int getDropOff(LevelReader level);

    @Override
    public void tick(ServerLevel level, BlockPos pos, BlockState blockState, FluidState fluidState) {
        int slopeFindDistance = getSlopeFindDistance(level);
        int dropOff = getDropOff(level);
        int tickDelay = getTickDelay(level);
        int nextAmount = Math.max(0, fluidState.getAmount() - dropOff);
        this.lastFlowStep = new FlowStep(pos.immutable(), slopeFindDistance, dropOff, tickDelay, nextAmount);
        if (nextAmount > 0) {
            level.scheduleTick(pos, this, tickDelay);
        }
    }

    /** One worked-out flow step: where, with which tunables, and the amount of the fluid it spreads. */
    public record FlowStep(BlockPos pos, int slopeFindDistance, int dropOff, int tickDelay, int nextAmount) {
    }
}
