// Stand-in for Minecraft's net.minecraft.world.level.StructureManager (plain: only what One Dimension uses).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A level's structure bookkeeping during generation. The stand-in generates structures always and keeps a
 * plain log of what decoration placed ({@link #placed}), in order, so a test can see each pass.
 */
public class StructureManager {
    /** What decoration placed, one line per step ("structures at x,y,z", "feature minecraft:plains at y=-64"). */
    public final List<String> placed = Collections.synchronizedList(new ArrayList<>());

    public StructureManager() {
    }

    public boolean shouldGenerateStructures() {
        return true;
    }
}
