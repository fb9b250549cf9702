// Stand-in for Minecraft's net.minecraft.world.level.dimension.end.EnderDragonFight (plain: only what One Dimension uses).
package net.minecraft.world.level.dimension.end;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class EnderDragonFight {
    private BlockPos origin = BlockPos.ZERO;
    private boolean dragonKilled;

    /**
     * Keeps only origin; Minecraft's fight also uses level and seed.
     */
    public void init(ServerLevel level, long seed, BlockPos origin) {
        this.origin = origin;
    }

    public BlockPos origin() {
        return origin;
    }

    public boolean hasPreviouslyKilledDragon() {
        return dragonKilled;
    }

    public void setDragonKilled(boolean killed) {
        this.dragonKilled = killed;
    }
}
