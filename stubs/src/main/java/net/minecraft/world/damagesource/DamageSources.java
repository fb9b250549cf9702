// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources (plain: a level's damage sources).
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource magic = new DamageSource();
    private final DamageSource genericKill = new DamageSource();

    public DamageSource magic() {
        return this.magic;
    }

    public DamageSource genericKill() {
        return this.genericKill;
    }
}
