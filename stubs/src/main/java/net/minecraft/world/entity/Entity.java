// Stand-in for Minecraft's net.minecraft.world.entity.Entity (plain: position, velocity, rotation, fall distance, ticks).
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private Level level;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private Entity vehicle;
    public double fallDistance;
    public int tickCount;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return this.level;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public Vec3 position() {
        return new Vec3(this.x, this.y, this.z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    /** Absolute position; rotation and velocity parts named in the relatives are added to the current ones. */
    public Entity teleport(TeleportTransition t) {
        Set<Relative> r = t.relatives();
        Vec3 d = t.deltaMovement();
        if (t.newLevel() != null) {
            // Moves this same entity into the new level; Minecraft puts a copy of a non-player
            // entity there and returns that copy.
            this.level = t.newLevel();
        }
        setPos(t.position().x, t.position().y, t.position().z);
        this.yRot = r.contains(Relative.Y_ROT) ? this.yRot + t.yRot() : t.yRot();
        this.xRot = r.contains(Relative.X_ROT) ? this.xRot + t.xRot() : t.xRot();
        this.deltaMovement = new Vec3(r.contains(Relative.DELTA_X) ? this.deltaMovement.x + d.x : d.x,
                r.contains(Relative.DELTA_Y) ? this.deltaMovement.y + d.y : d.y,
                r.contains(Relative.DELTA_Z) ? this.deltaMovement.z + d.z : d.z);
        t.postTeleportTransition().onTransition(this);
        return this;
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void resetFallDistance() {
        this.fallDistance = 0.0D;
    }

    public float getYRot() {
        return this.yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public boolean isPassenger() {
        return this.vehicle != null;
    }

    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        // Always succeeds and records no passenger on the vehicle, unlike Minecraft.
        return true;
    }

    public boolean canUsePortal(boolean allowPassengers) {
        return allowPassengers || !isPassenger();
    }

    public BlockPos adjustSpawnLocation(ServerLevel level, BlockPos pos) {
        return pos;
    }

    public void tick() {
        this.tickCount++;
        // Only counts the tick and checks the floor; Minecraft's tick also handles portals, fire
        // and fluids.
        checkBelowWorld();
    }

    /** EntityWorldWrapMixin's target; vanilla would kill the entity 64 blocks below the floor. */
    protected void checkBelowWorld() {
    }
}
