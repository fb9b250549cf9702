// Stand-in for Minecraft's net.minecraft.world.entity.Mob (plain: the sun-burn test).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class Mob extends LivingEntity {
    public Mob(Level level) {
        super(level);
    }

    /** On the server, in a bright sky, with full sky light here. */
    public boolean isSunBurnTick() {
        Level level = level();
        return !level.isClientSide() && level.getSkyDarken() < 4
                && level.getBrightness(LightLayer.SKY, BlockPos.containing(getX(), getY(), getZ())) >= 15;
    }
}
