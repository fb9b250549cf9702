/*
 * Intercepts environment attribute lookups so that, in dimensions whose type has a minimum Y of
 * -256, the sky, lighting and music depend on the probe's height. Positions at or above
 * Bands.END_FLOOR_Y get end-like values, positions below Bands.OVERWORLD_FLOOR_Y get a black sky,
 * and everything else keeps the vanilla result.
 */
package codx.onedimension.mixin;

import codx.onedimension.util.Bands;

import net.minecraft.sounds.Musics;
import net.minecraft.world.attribute.BackgroundMusic;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.attribute.EnvironmentAttributeProbe;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnvironmentAttributeProbe.class)
public class EnvironmentAttributeProbeMixin {
/**
 * Shadowed probe fields; they are null-checked below before use.
 */
@Shadow private Level level;
@Shadow private Vec3 position;

/**
 * Setting a return value cancels vanilla getValue, and returning without one lets it run
 * unchanged.
 */
@Inject(method = "getValue", at = @At("HEAD"), cancellable = true)
private void onedimension$bandAttributes(EnvironmentAttribute<?> attribute, float partialTicks, CallbackInfoReturnable<Object> cir) {
Level lvl = this.level;
Vec3 pos = this.position;
// Only dimensions whose type starts at minY -256 get the banded attributes
if (lvl == null || pos == null || lvl.dimensionType().minY() != -256) {
 return;
}
// The top band is tested first, so a height meeting both conditions gets top-band values.
double y = pos.y;
if (y >= Bands.END_FLOOR_Y) {
 // Top band: end-like sky and End music
 if (attribute == EnvironmentAttributes.SKY_LIGHT_FACTOR) { cir.setReturnValue(0.0f); return; }
 if (attribute == EnvironmentAttributes.SKY_LIGHT_COLOR) { cir.setReturnValue(0xAC60CD); return; }
 if (attribute == EnvironmentAttributes.AMBIENT_LIGHT_COLOR) { cir.setReturnValue(0x3F473F); return; }
 if (attribute == EnvironmentAttributes.BACKGROUND_MUSIC) { cir.setReturnValue(new BackgroundMusic(Musics.END)); return; }
} else if (y < Bands.OVERWORLD_FLOOR_Y) {
 // Bottom band: black sky with a low fixed sky light level
 if (attribute == EnvironmentAttributes.SKY_LIGHT_FACTOR) { cir.setReturnValue(0.0f); return; }
 if (attribute == EnvironmentAttributes.SKY_LIGHT_COLOR) { cir.setReturnValue(0x7A7AFF); return; }
 // Only this band overrides the sky light level.
 if (attribute == EnvironmentAttributes.SKY_LIGHT_LEVEL) { cir.setReturnValue(4.0f); return; }
 if (attribute == EnvironmentAttributes.SKY_COLOR) { cir.setReturnValue(0x000000); return; }
}
}
}
