// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (plain: health 20 and the last damage dealt).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20.0F;
    private float lastHurtAmount;

    public LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return this.health;
    }

    public float getLastHurtAmount() {
        return this.lastHurtAmount;
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.health <= 0.0F) {
            return false;
        }
        this.lastHurtAmount = amount;
        this.health = Math.max(0.0F, this.health - amount);
        return true;
    }
}
