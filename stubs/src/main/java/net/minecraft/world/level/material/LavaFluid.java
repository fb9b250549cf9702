// Stand-in for Minecraft's net.minecraft.world.level.material.LavaFluid (plain: only what One Dimension uses).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

/** Overworld lava: slope-find distance 2, drop-off 2, a flow step every 30 ticks. */
public class LavaFluid extends FlowingFluid {
    @Override
    public int getSlopeFindDistance(LevelReader level) {
        return 2;
    }

    @Override
    public int getDropOff(LevelReader level) {
        return 2;
    }

    @Override
    public int getTickDelay(LevelReader level) {
        return 30;
    }
}
