// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

/** A fluid and its amount (8 for a source); EMPTY has none. */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState(null, 0);
    private final FlowingFluid type;
    private final int amount;

    public FluidState(FlowingFluid type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public FlowingFluid getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return type == null;
    }
}
