// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape (plain: only the full cube and the empty shape).
package net.minecraft.world.phys.shapes;

public enum VoxelShape { BLOCK, EMPTY }
