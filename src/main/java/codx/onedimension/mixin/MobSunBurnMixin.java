package codx.onedimension.mixin;

import codx.onedimension.util.BandEnvironment;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Per-entity sun-burn veto: {@link Mob#isSunBurnTick()} is scoped so that mobs do not burn from
 * sunlight while they are in the nether or End band.
 */
@Mixin(Mob.class)
public abstract class MobSunBurnMixin {
    @ModifyReturnValue(method = "isSunBurnTick", at = @At("RETURN"))
    private boolean onedimension$noSunBurnOutsideOverworld(boolean original) {
        // Cast via Object since the mixin class is not typed as Entity.
        Entity self = (Entity) (Object) this;
        // Can only turn true to false; a mob that already does not burn stays that way.
        return BandEnvironment.monstersBurn(self.level(), self.getY(), original);
    }
}
