// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

public final class Fluids {
    public static final FlowingFluid WATER = new WaterFluid();
    public static final FlowingFluid LAVA = new LavaFluid();
}
