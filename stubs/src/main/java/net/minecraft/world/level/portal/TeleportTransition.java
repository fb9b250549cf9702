// Stand-in for Minecraft's net.minecraft.world.level.portal.TeleportTransition (plain: only what One Dimension uses).
package net.minecraft.world.level.portal;

import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.phys.Vec3;

/**
 * Where a teleport goes: the level, position, velocity and rotation, which of those are relative to the
 * entity's current values, and what runs afterwards. Applied by {@link Entity#teleport(TeleportTransition)}.
 */
public record TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot,
                                 Set<Relative> relatives, PostTeleportTransition postTeleportTransition) {

    /** Nothing runs after the teleport. */
    public static final PostTeleportTransition DO_NOTHING = entity -> {
    };
    /** Would play the portal travel sound to a player; the stand-in has no sound. */
    public static final PostTeleportTransition PLAY_PORTAL_SOUND = entity -> {
    };
    /** Would keep the arrival chunk loaded for a while; the stand-in keeps everything loaded. */
    public static final PostTeleportTransition PLACE_PORTAL_TICKET = entity -> {
    };

    public TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot,
                              PostTeleportTransition postTeleportTransition) {
        this(newLevel, position, deltaMovement, yRot, xRot, Set.of(), postTeleportTransition);
    }

    /** A step run on the entity once it has arrived. */
    @FunctionalInterface
    public interface PostTeleportTransition {
        void onTransition(Entity entity);

        default PostTeleportTransition then(PostTeleportTransition next) {
            return entity -> {
                onTransition(entity);
                next.onTransition(entity);
            };
        }
    }
}
