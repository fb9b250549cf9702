// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext (plain: only what One Dimension uses).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Where a block item is being placed: the level, the player (may be null) and the target position. */
public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final BlockPos clickedPos;

    public BlockPlaceContext(Level level, Player player, BlockPos clickedPos) {
        this.level = level;
        this.player = player;
        this.clickedPos = clickedPos;
    }

    public Level getLevel() {
        return this.level;
    }

    public Player getPlayer() {
        return this.player;
    }

    public BlockPos getClickedPos() {
        return this.clickedPos;
    }
}
