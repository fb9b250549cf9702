// Stand-in for Minecraft's net.minecraft.world.level.storage.ServerLevelData (plain: only what One Dimension uses).
package net.minecraft.world.level.storage;

/** A server world's saved data, whose respawn point can be set. */
public interface ServerLevelData extends LevelData {
    void setSpawn(RespawnData respawnData);
}
