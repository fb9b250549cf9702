// Stand-in for Minecraft's net.minecraft.world.item.BlockItem (plain: only what One Dimension uses).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** An item that places its block. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, String id) {
        super(id);
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    /** Sets the block's default state at the clicked position. */
    public InteractionResult place(BlockPlaceContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        level.setBlock(pos, this.block.defaultBlockState(), 11);
        return InteractionResult.SUCCESS;
    }
}
