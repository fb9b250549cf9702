// Stand-in for Minecraft's net.minecraft.world.level.dimension.end.EnderDragonFight (plain: only what One Dimension uses).
package net.minecraft.world.level.dimension.end;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/** A level's dragon fight: where it is centred and whether the dragon was killed. */
public class EnderDragonFight {
    private ServerLevel level;
    private long seed;
    private BlockPos origin = BlockPos.ZERO;
    private boolean dragonKilled;

    /** Sets the fight up in its level around the given origin (the exit portal's centre). */
    public void init(ServerLevel level, long seed, BlockPos origin) {
        this.level = level;
        this.seed = seed;
        this.origin = origin.immutable();
    }

    public ServerLevel level() {
        return level;
    }

    public long seed() {
        return seed;
    }

    public BlockPos origin() {
        return origin;
    }

    /** Whether the dragon of this fight has been killed. */
    public boolean hasPreviouslyKilledDragon() {
        return dragonKilled;
    }

    public void setDragonKilled(boolean killed) {
        this.dragonKilled = killed;
    }
}
