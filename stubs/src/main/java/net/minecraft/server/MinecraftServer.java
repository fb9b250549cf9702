// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (plain: levels by key, singleplayer/published, commands).
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.ServerLevelData;

public class MinecraftServer {
    private final boolean singleplayer;
    private boolean published;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final Commands commands = new Commands();

    public MinecraftServer(boolean singleplayer) {
        this.singleplayer = singleplayer;
    }

    public boolean isSingleplayer() {
        return this.singleplayer;
    }

    public boolean isPublished() {
        return this.published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public ServerLevel addLevel(ServerLevel level) {
        this.levels.put(level.dimension(), level);
        return level;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return this.levels.get(dimension);
    }

    public ServerLevel overworld() {
        return this.levels.get(Level.OVERWORLD);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null, PermissionSet.forLevel(4), "Server");
    }

    public Commands getCommands() {
        return this.commands;
    }

    /** The generator's surface at 0, 0, written to levelData (MinecraftServerMixin hooks its TAIL). */
    public static void setInitialSpawn(ServerLevel level, ServerLevelData levelData, boolean generateBonusChest,
                                       boolean debug) {
        // generateBonusChest and debug are ignored. The game's version also searches for a
        // suitable spawn chunk, places a bonus chest when one is asked for, and uses a fixed spawn
        // in debug worlds.
        int y = level.getChunkSource().getGenerator().getBaseHeight(0, 0, Heightmap.Types.WORLD_SURFACE_WG, level,
                level.getChunkSource().randomState());
        levelData.setSpawn(LevelData.RespawnData.of(level.dimension(), new BlockPos(0, y, 0), 0.0F, 0.0F));
    }
}
