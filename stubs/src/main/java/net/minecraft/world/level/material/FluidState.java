// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

/** A fluid's state; EMPTY has no fluid. */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState(null);
    private final FlowingFluid type;

    public FluidState(FlowingFluid type) {
        this.type = type;
    }

    public boolean isEmpty() {
        return type == null;
    }
}
