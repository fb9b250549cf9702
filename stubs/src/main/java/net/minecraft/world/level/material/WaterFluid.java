// Stand-in for Minecraft's net.minecraft.world.level.material.WaterFluid (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Water: slope-find distance 4, drop-off 1, a flow step every 5 ticks. */
public class WaterFluid extends FlowingFluid {
    public WaterFluid(boolean source) {
        super(source);
    }

    @Override
    public Fluid getFlowing() {
        return Fluids.FLOWING_WATER;
    }

    @Override
    public Fluid getSource() {
        return Fluids.WATER;
    }

    @Override
    public int getSlopeFindDistance(LevelReader level) {
        return 4;
    }

    @Override
    public int getDropOff(LevelReader level) {
        return 1;
    }

    @Override
    public int getTickDelay(LevelReader level) {
        return 5;
    }

    @Override
    protected BlockState createLegacyBlock(FluidState state) {
        return Blocks.WATER.defaultBlockState();
    }

    @Override
    public String toString() {
        return isSourceKind() ? "minecraft:water" : "minecraft:flowing_water";
    }
}
