// Stand-in for Minecraft's net.minecraft.world.level.storage.PrimaryLevelData (plain: only what One Dimension uses).
package net.minecraft.world.level.storage;

/** The main world's saved data. */
public class PrimaryLevelData implements ServerLevelData {
    private RespawnData respawnData = RespawnData.DEFAULT;

    @Override
    public RespawnData getRespawnData() {
        return respawnData;
    }

    @Override
    public void setSpawn(RespawnData respawnData) {
        this.respawnData = respawnData;
    }

    /** Whether a world is of a special kind (flat, debug). */
    public enum SpecialWorldProperty {
        NONE,
        FLAT,
        DEBUG
    }
}
