// Stand-in for Minecraft's net.minecraft.world.entity.Entity (plain: only what One Dimension uses).
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

/**
 * A thing in a level: a position, a velocity, a fall distance, a rotation and a tick counter. Nothing moves
 * on its own; a tick only runs {@link #baseTick()}.
 */
public class Entity {
    private Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private Entity vehicle;
    private boolean removed;
    public double fallDistance;
    public int tickCount;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return this.level;
    }

    protected void setLevel(Level level) {
        this.level = level;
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

    public BlockPos blockPosition() {
        return BlockPos.containing(this.x, this.y, this.z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves the entity in its own level; the velocity is left as it is. */
    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    /**
     * Applies a transition: relative parts are added to the current values, the others replace them. The
     * entity then belongs to the transition's level and the post-teleport step runs.
     */
    public Entity teleport(TeleportTransition transition) {
        Set<Relative> relatives = transition.relatives();
        Vec3 pos = transition.position();
        Vec3 delta = transition.deltaMovement();
        double newX = relatives.contains(Relative.X) ? this.x + pos.x : pos.x;
        double newY = relatives.contains(Relative.Y) ? this.y + pos.y : pos.y;
        double newZ = relatives.contains(Relative.Z) ? this.z + pos.z : pos.z;
        float newYRot = relatives.contains(Relative.Y_ROT) ? this.yRot + transition.yRot() : transition.yRot();
        float newXRot = relatives.contains(Relative.X_ROT) ? this.xRot + transition.xRot() : transition.xRot();
        double dx = relatives.contains(Relative.DELTA_X) ? this.deltaMovement.x + delta.x : delta.x;
        double dy = relatives.contains(Relative.DELTA_Y) ? this.deltaMovement.y + delta.y : delta.y;
        double dz = relatives.contains(Relative.DELTA_Z) ? this.deltaMovement.z + delta.z : delta.z;
        ServerLevel newLevel = transition.newLevel();
        if (newLevel != null && newLevel != this.level) {
            changeLevel(newLevel);
        }
        setPos(newX, newY, newZ);
        this.yRot = newYRot;
        this.xRot = newXRot;
        this.deltaMovement = new Vec3(dx, dy, dz);
        transition.postTeleportTransition().onTransition(this);
        return this;
    }

    /** Moves the entity into another level. */
    protected void changeLevel(ServerLevel newLevel) {
        this.level = newLevel;
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public void resetFallDistance() {
        this.fallDistance = 0.0D;
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public boolean isPassenger() {
        return this.vehicle != null;
    }

    public Entity getVehicle() {
        return this.vehicle;
    }

    public boolean startRiding(Entity vehicle) {
        if (vehicle == null || vehicle == this) {
            return false;
        }
        this.vehicle = vehicle;
        return true;
    }

    public void stopRiding() {
        this.vehicle = null;
    }

    /** Whether the entity may go through a portal now: alive and, unless allowed, not riding. */
    public boolean canUsePortal(boolean allowPassengers) {
        return (allowPassengers || !isPassenger()) && isAlive();
    }

    /** Where this entity would spawn near {@code pos}; plain: the position itself. */
    public BlockPos adjustSpawnLocation(ServerLevel level, BlockPos pos) {
        return pos;
    }

    public void tick() {
        baseTick();
    }

    public void baseTick() {
        this.tickCount++;
        checkBelowWorld();
    }

    /** Below the level's bottom by more than 64 blocks the entity is lost. */
    protected void checkBelowWorld() {
        if (getY() < (double) (level().getMinY() - 64)) {
            onBelowWorld();
        }
    }

    protected void onBelowWorld() {
        discard();
    }

    public void discard() {
        this.removed = true;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public boolean isAlive() {
        return !this.removed;
    }
}
