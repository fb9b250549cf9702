// Stand-in for Minecraft's net.minecraft.world.level.block.AirBlock (plain: only what One Dimension uses).
package net.minecraft.world.level.block;

public class AirBlock extends Block {
    public AirBlock() {
        super(false);
    }
}
