// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (plain: only what One Dimension uses).
package net.minecraft.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.ServerLevelData;

/** A server: its levels by dimension key, whether it is singleplayer / published, and its commands. */
public class MinecraftServer {
    private final boolean singleplayer;
    private boolean published;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private Commands commands;

    public MinecraftServer(boolean singleplayer) {
        this.singleplayer = singleplayer;
    }

    /** A dedicated server. */
    public MinecraftServer() {
        this(false);
    }

    public boolean isSingleplayer() {
        return this.singleplayer;
    }

    /** Whether a singleplayer world was opened to the LAN. */
    public boolean isPublished() {
        return this.published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    /** Adds (or replaces) the level of its dimension; returns it. */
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

    public Iterable<ServerLevel> getAllLevels() {
        return Collections.unmodifiableCollection(this.levels.values());
    }

    /** The console's source: permission level 4, no entity, named "Server". */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null, PermissionSet.forLevel(4), "Server");
    }

    public Commands getCommands() {
        if (this.commands == null) {
            this.commands = new Commands();
        }
        return this.commands;
    }

    /**
     * Picks a new world's spawn: the generator's surface at 0, 0 (the bonus chest and debug flags are not
     * used by the stand-in). The spawn is written to {@code levelData} only.
     */
    public static void setInitialSpawn(ServerLevel level, ServerLevelData levelData, boolean generateBonusChest,
                                       boolean debug) {
        ServerChunkCache chunkSource = level.getChunkSource();
        int y = chunkSource.getGenerator().getBaseHeight(0, 0, Heightmap.Types.WORLD_SURFACE_WG, level,
                chunkSource.randomState());
        levelData.setSpawn(LevelData.RespawnData.of(level.dimension(), new BlockPos(0, y, 0), 0.0F, 0.0F));
    }
}
