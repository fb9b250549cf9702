// Stand-in for Minecraft's net.minecraft.world.level.storage.PrimaryLevelData (plain: only what One Dimension uses).
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class PrimaryLevelData implements ServerLevelData {
    private RespawnData respawnData = RespawnData.of(Level.OVERWORLD, BlockPos.ZERO, 0, 0);

    @Override
    public RespawnData getRespawnData() {
        return respawnData;
    }

    @Override
    public void setSpawn(RespawnData respawnData) {
        this.respawnData = respawnData;
    }

    /**
     * Minecraft also has FLAT and DEBUG; here only NONE.
     */
    public enum SpecialWorldProperty { NONE }
}
