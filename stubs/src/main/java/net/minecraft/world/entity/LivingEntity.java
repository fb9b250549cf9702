// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (plain: only what One Dimension uses).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

/** An entity with health (20 at most). Damage lowers it and is remembered: source, amount and count. */
public class LivingEntity extends Entity {
    private float health = 20.0F;
    private DamageSource lastDamageSource;
    private float lastHurtAmount;
    private int hurtCount;

    public LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return 20.0F;
    }

    public boolean isDeadOrDying() {
        return this.health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    /** Deals {@code amount} damage; false when the entity is already dead. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isDeadOrDying()) {
            return false;
        }
        this.lastDamageSource = source;
        this.lastHurtAmount = amount;
        this.hurtCount++;
        setHealth(this.health - amount);
        return true;
    }

    public DamageSource getLastDamageSource() {
        return this.lastDamageSource;
    }

    public float getLastHurtAmount() {
        return this.lastHurtAmount;
    }

    /** How many times damage was dealt. */
    public int getHurtCount() {
        return this.hurtCount;
    }

    /** Below the world a living entity takes out-of-world damage instead of vanishing. */
    @Override
    protected void onBelowWorld() {
        if (level() instanceof ServerLevel serverLevel) {
            hurtServer(serverLevel, serverLevel.damageSources().fellOutOfWorld(), 4.0F);
        } else {
            discard();
        }
    }
}
