// Stand-in for Minecraft's net.minecraft.world.entity.InsideBlockEffectApplier (plain: only what One Dimension uses).
package net.minecraft.world.entity;

/** Collects the effects of the blocks an entity is inside; the stand-in collects nothing. */
public interface InsideBlockEffectApplier {
    InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {
    };
}
