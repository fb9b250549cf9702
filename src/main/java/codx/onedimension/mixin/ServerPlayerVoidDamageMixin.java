package codx.onedimension.mixin;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.util.Bands;
import codx.onedimension.worldgen.StackedChunkGenerator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.dimension.end.EnderDragonFight;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerVoidDamageMixin {

    @Unique private static final double ONEDIMENSION_VOID_MIN_Y = 420;
    @Unique private static final double ONEDIMENSION_DEATH_BAND_MIN_Y = 750;
    @Unique private static final double ONEDIMENSION_DEATH_BAND_MAX_Y = 850;

    @Unique private boolean onedimension$fellFromEnd;

    /**
     * Void above the overworld band: from y 420 magic damage every half second, growing with height, and a kill
     * zone from 750 to 850. Skipped for creative and spectator players, once the dragon has been killed, and,
     * if configured, after falling from the End band until the player is back below y 320.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void onedimension$voidDamage(CallbackInfo ci) {
        ServerPlayer self = (ServerPlayer) (Object) this;
        if (self.isCreative() || self.isSpectator()) {
            return;
        }
        ServerLevel level = self.level();
        if (!(level.getChunkSource().getGenerator() instanceof StackedChunkGenerator)) {
            return;
        }
        double y = self.getY();
        // The flag is tracked even with the config option off. It is set at the End band floor and
        // cleared only below y 320, so it covers the whole fall through the void.
        if (y >= Bands.END_FLOOR_Y) {
            this.onedimension$fellFromEnd = true;
        } else if (y < Bands.OVERWORLD_CEILING_Y) {
            this.onedimension$fellFromEnd = false;
        }
        if (this.onedimension$fellFromEnd && OneDimensionConfig.voidFallFromEndSafe()) {
            return;
        }
        // both void options off: nothing to do
        boolean damageOn = OneDimensionConfig.voidDamageEnabled();
        boolean deathBandOn = OneDimensionConfig.voidDeathBandEnabled();
        if (!damageOn && !deathBandOn) {
            return;
        }
        EnderDragonFight fight = level.getDragonFight();
        // Once the dragon has been killed in this level, the player takes no void damage at all.
        if (fight != null && fight.hasPreviouslyKilledDragon()) {
            return;
        }
        // the death band takes precedence over the gradual damage
        if (deathBandOn && y >= ONEDIMENSION_DEATH_BAND_MIN_Y && y < ONEDIMENSION_DEATH_BAND_MAX_Y) {
            // This applies on every tick inside 750..850, not just every tenth tick.
            self.hurtServer(level, level.damageSources().genericKill(), Float.MAX_VALUE);
            return;
        }
        // Below 420 and from 750 up there is no gradual damage, so above 850 nothing is dealt at
        // all.
        if (!damageOn || self.tickCount % 10 != 0 || y < ONEDIMENSION_VOID_MIN_Y || y >= ONEDIMENSION_DEATH_BAND_MIN_Y) {
            return;
        }
        // frac runs from 0 at y 420 to nearly 1 at y 750. Example: at y 585 frac is 0.5, giving 1
        // + 0.25 × 25 = 7.25 damage. Just under 750 the damage nears 26.
        float frac = (float) ((y - ONEDIMENSION_VOID_MIN_Y) / (ONEDIMENSION_DEATH_BAND_MIN_Y - ONEDIMENSION_VOID_MIN_Y));
        float damage = 1.0F + frac * frac * 25.0F;
        self.hurtServer(level, level.damageSources().magic(), damage);
    }
}
