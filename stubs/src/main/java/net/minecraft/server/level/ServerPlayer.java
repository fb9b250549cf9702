// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (plain: only what One Dimension uses).
package net.minecraft.server.level;

import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;

/**
 * A player on the server: joins its level's player list when created, has a permission level (0 by default)
 * and remembers whether the End credits were shown.
 */
public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private int permissionLevel;
    /** Whether this player has seen the End credits. */
    public boolean seenCredits;
    /** Set when the End credits are shown. */
    public boolean wonGame;
    private Vec3 enteredNetherPosition;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        level.addNewPlayer(this);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    @Override
    public void tick() {
        super.tick();
    }

    /**
     * Moves the player to {@code level} at x, y, z with the given rotation; velocity components listed in
     * {@code relatives} are kept, the others zeroed.
     */
    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives,
                              float yRot, float xRot, boolean resetCamera) {
        teleport(new TeleportTransition(level, new Vec3(x, y, z), Vec3.ZERO, yRot, xRot, relatives,
                TeleportTransition.DO_NOTHING));
        return true;
    }

    @Override
    protected void changeLevel(ServerLevel newLevel) {
        level().removePlayer(this);
        super.changeLevel(newLevel);
        newLevel.addNewPlayer(this);
    }

    /** Shows the End credits (once): sets {@link #wonGame} and {@link #seenCredits}. */
    public void showEndCredits() {
        if (!this.wonGame) {
            this.wonGame = true;
            this.seenCredits = true;
        }
    }

    /** A transition to the world's respawn point (the overworld's, else this level's). */
    public TeleportTransition findRespawnPositionAndUseSpawnBlock(boolean useCharge,
            TeleportTransition.PostTeleportTransition postTeleportTransition) {
        ServerLevel respawnLevel = this.server != null && this.server.overworld() != null
                ? this.server.overworld()
                : level();
        LevelData.RespawnData respawn = respawnLevel.getRespawnData();
        return new TeleportTransition(respawnLevel, Vec3.atBottomCenterOf(respawn.pos()), Vec3.ZERO, respawn.yaw(),
                respawn.pitch(), postTeleportTransition);
    }

    public int getPermissionLevel() {
        return this.permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public PermissionSet permissions() {
        return PermissionSet.forLevel(this.permissionLevel);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this.server, this, permissions(), getScoreboardName());
    }
}
