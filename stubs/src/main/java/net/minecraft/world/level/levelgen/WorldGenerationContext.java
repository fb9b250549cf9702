// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldGenerationContext (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** What a vertical anchor is resolved in; the stand-in's absolute anchors need none of it. */
public class WorldGenerationContext {
    public WorldGenerationContext(ChunkGenerator generator, LevelHeightAccessor level) {
    }
}
