// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (plain: a kind of damage).
package net.minecraft.world.damagesource;

public class DamageSource {
}
