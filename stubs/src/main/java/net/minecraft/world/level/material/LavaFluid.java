// Stand-in for Minecraft's net.minecraft.world.level.material.LavaFluid (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Lava as in the Overworld: slope-find distance 2, drop-off 2, a flow step every 30 ticks. */
public class LavaFluid extends FlowingFluid {
    public LavaFluid(boolean source) {
        super(source);
    }

    @Override
    public Fluid getFlowing() {
        return Fluids.FLOWING_LAVA;
    }

    @Override
    public Fluid getSource() {
        return Fluids.LAVA;
    }

    @Override
    public int getSlopeFindDistance(LevelReader level) {
        return 2;
    }

    @Override
    public int getDropOff(LevelReader level) {
        return 2;
    }

    @Override
    public int getTickDelay(LevelReader level) {
        return 30;
    }

    @Override
    protected BlockState createLegacyBlock(FluidState state) {
        return Blocks.LAVA.defaultBlockState();
    }

    @Override
    public String toString() {
        return isSourceKind() ? "minecraft:lava" : "minecraft:flowing_lava";
    }
}
