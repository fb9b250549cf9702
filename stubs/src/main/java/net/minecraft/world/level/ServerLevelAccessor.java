// Stand-in for Minecraft's net.minecraft.world.level.ServerLevelAccessor (plain: only what One Dimension uses).
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
}
