// Stand-in for Minecraft's net.minecraft.world.level.storage.ServerLevelData (plain: only what One Dimension uses).
package net.minecraft.world.level.storage;

public interface ServerLevelData extends LevelData {
    void setSpawn(RespawnData respawnData);
}
