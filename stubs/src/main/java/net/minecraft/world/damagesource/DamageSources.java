// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources (plain: only what One Dimension uses).
package net.minecraft.world.damagesource;

/** A level's damage sources, one instance per kind. */
public class DamageSources {
    private final DamageSource magic = new DamageSource("magic");
    private final DamageSource genericKill = new DamageSource("generic_kill");
    private final DamageSource fellOutOfWorld = new DamageSource("out_of_world");

    public DamageSource magic() {
        return this.magic;
    }

    public DamageSource genericKill() {
        return this.genericKill;
    }

    public DamageSource fellOutOfWorld() {
        return this.fellOutOfWorld;
    }
}
