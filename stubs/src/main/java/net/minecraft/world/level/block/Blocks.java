// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (plain: only what One Dimension uses).
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = new AirBlock();
    public static final Block VOID_AIR = new AirBlock();
    public static final Block STONE = new Block(true);
    public static final Block DIRT = new Block(true);
    public static final Block GRASS_BLOCK = new Block(true);
    public static final Block BEDROCK = new Block(true);
    public static final Block OBSIDIAN = new Block(true);
    public static final Block NETHERRACK = new Block(true);
    public static final Block END_STONE = new Block(true);
    /**
     * One state only; Minecraft's water and lava states carry a level property.
     */
    public static final Block WATER = new LiquidBlock(Fluids.WATER);
    public static final Block LAVA = new LiquidBlock(Fluids.LAVA);
}
