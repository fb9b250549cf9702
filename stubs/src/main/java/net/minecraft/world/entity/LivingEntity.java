// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (plain: health 20).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20.0F;

    public LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return this.health;
    }

    /**
     * No armor or invulnerability here: health just drops, floored at zero.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.health <= 0.0F) {
            return false;
        }
        this.health = Math.max(0.0F, this.health - amount);
        return true;
    }
}
