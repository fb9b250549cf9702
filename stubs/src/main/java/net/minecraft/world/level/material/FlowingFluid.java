// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Its tick moves no fluid: it records the flow step its tunables give in {@link #lastFlowStep}. */
public abstract class FlowingFluid {
    public volatile FlowStep lastFlowStep;

    public FluidState defaultFluidState() {
        return new FluidState(this);
    }

    public abstract int getSlopeFindDistance(LevelReader level);

    public abstract int getDropOff(LevelReader level);

    public abstract int getTickDelay(LevelReader level);

    public void tick(ServerLevel level, BlockPos pos, BlockState blockState, FluidState fluidState) {
        lastFlowStep = new FlowStep(pos, getSlopeFindDistance(level), getDropOff(level), getTickDelay(level));
    }

    public record FlowStep(BlockPos pos, int slopeFindDistance, int dropOff, int tickDelay) {
    }
}
