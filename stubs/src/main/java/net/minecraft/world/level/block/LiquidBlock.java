// Stand-in for Minecraft's net.minecraft.world.level.block.LiquidBlock (plain: only what One Dimension uses).
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

/** A water or lava block: no collision, holding a source of its fluid. */
public class LiquidBlock extends Block {
    private final FlowingFluid fluid;

    public LiquidBlock(Identifier id, FlowingFluid fluid) {
        super(id, false);
        this.fluid = fluid;
    }

    public FlowingFluid fluid() {
        return fluid;
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return fluid.getSource(false);
    }
}
