// Stand-in for Minecraft's net.minecraft.world.entity.Mob (plain: only what One Dimension uses).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class Mob extends LivingEntity {

    public Mob(Level level) {
        super(level);
    }

    /**
     * Whether the sun burns this mob now: on the server, in a bright sky (sky darken below 4), with full sky
     * light at its position. Public here so a caller can ask directly.
     */
    public boolean isSunBurnTick() {
        Level level = level();
        if (level.isClientSide()) {
            return false;
        }
        BlockPos pos = blockPosition();
        return level.getSkyDarken() < 4 && level.getBrightness(LightLayer.SKY, pos) >= 15;
    }
}
