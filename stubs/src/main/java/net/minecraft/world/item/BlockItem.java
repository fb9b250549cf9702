// Stand-in for Minecraft's net.minecraft.world.item.BlockItem (plain: places its block's default state).
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, String id) {
        super(id);
        this.block = block;
    }

    public InteractionResult place(BlockPlaceContext context) {
        // Skips placement checks and item use, unlike Minecraft's BlockItem.
        context.getLevel().setBlock(context.getClickedPos(), this.block.defaultBlockState(), 11);
        return InteractionResult.SUCCESS;
    }
}
