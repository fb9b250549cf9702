// Stand-in for Minecraft's net.minecraft.world.entity.InsideBlockEffectApplier (plain: collects nothing).
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
}
