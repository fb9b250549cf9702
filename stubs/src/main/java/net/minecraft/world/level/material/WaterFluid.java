// Stand-in for Minecraft's net.minecraft.world.level.material.WaterFluid (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

/** Slope-find distance 4, drop-off 1, a flow step every 5 ticks. */
public class WaterFluid extends FlowingFluid {
    @Override
    public int getSlopeFindDistance(LevelReader level) {
        return 4;
    }

    @Override
    public int getDropOff(LevelReader level) {
        return 1;
    }

    @Override
    public int getTickDelay(LevelReader level) {
        return 5;
    }
}
