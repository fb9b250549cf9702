// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext (plain: level and target position).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final BlockPos clickedPos;

    public BlockPlaceContext(Level level, BlockPos clickedPos) {
        this.level = level;
        this.clickedPos = clickedPos;
    }

    public Level getLevel() {
        return this.level;
    }

    /**
     * Returns the position as given; Minecraft offsets it past the clicked face unless the clicked
     * block is being replaced.
     */
    public BlockPos getClickedPos() {
        return this.clickedPos;
    }
}
