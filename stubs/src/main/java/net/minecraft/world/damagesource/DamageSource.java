// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (plain: only what One Dimension uses).
package net.minecraft.world.damagesource;

/** A kind of damage, known by its damage type's name (e.g. "magic", "generic_kill"). */
public class DamageSource {
    private final String typeName;

    public DamageSource(String typeName) {
        this.typeName = typeName;
    }

    public String typeName() {
        return this.typeName;
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.typeName + ")";
    }
}
