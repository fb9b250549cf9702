// Stand-in for Minecraft's net.minecraft.world.level.StructureManager (plain: only what One Dimension uses).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

/** Always generates structures; keeps a log of what decoration placed, in order. */
public class StructureManager {
    /** "structures at x,y,z", "feature minecraft:plains at y=-64", ... */
    public final List<String> placed = new ArrayList<>();

    public boolean shouldGenerateStructures() {
        return true;
    }
}
