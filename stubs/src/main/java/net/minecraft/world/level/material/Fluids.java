// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

/** The fluids. */
public final class Fluids {
    public static final Fluid EMPTY = new EmptyFluid();
    public static final FlowingFluid FLOWING_WATER = new WaterFluid(false);
    public static final FlowingFluid WATER = new WaterFluid(true);
    public static final FlowingFluid FLOWING_LAVA = new LavaFluid(false);
    public static final FlowingFluid LAVA = new LavaFluid(true);

    private Fluids() {
    }
}
