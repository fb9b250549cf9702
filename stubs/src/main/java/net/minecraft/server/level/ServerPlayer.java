// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (plain: permission level, credits flag, respawn).
package net.minecraft.server.level;

import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private int permissionLevel;
    public boolean seenCredits;
    private Vec3 enteredNetherPosition; // @Shadow of ServerPlayerBandAdvancementsMixin

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    @Override
    public void tick() {
        super.tick();
    }

    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives,
                              float yRot, float xRot, boolean resetCamera) {
        teleport(new TeleportTransition(level, new Vec3(x, y, z), Vec3.ZERO, yRot, xRot, relatives,
                TeleportTransition.DO_NOTHING));
        return true;
    }

    /**
     * Only sets the flag; Minecraft's version also tells the client to show the credits.
     */
    public void showEndCredits() {
        this.seenCredits = true;
    }

    /** To the overworld's respawn point (this level's without one). */
    public TeleportTransition findRespawnPositionAndUseSpawnBlock(boolean useCharge,
            TeleportTransition.PostTeleportTransition postTeleportTransition) {
        // Ignores useCharge and any bed or anchor the player set; Minecraft's version tries the
        // player's own respawn point first.
        ServerLevel level = this.server != null && this.server.overworld() != null ? this.server.overworld() : level();
        LevelData.RespawnData respawn = level.getRespawnData();
        return new TeleportTransition(level, Vec3.atBottomCenterOf(respawn.pos()), Vec3.ZERO, respawn.yaw(),
                respawn.pitch(), Set.of(), postTeleportTransition);
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public PermissionSet permissions() {
        return PermissionSet.forLevel(this.permissionLevel);
    }
}
