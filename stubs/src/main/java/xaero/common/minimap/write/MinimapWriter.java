// Stand-in for Xaero's Minimap's xaero.common.minimap.write.MinimapWriter (plain: the getCaving and writeTile
// targets of XaeroMinimapCaveStartMixin).
package xaero.common.minimap.write;

import net.minecraft.world.level.Level;

public class MinimapWriter {
    int loadingCaveMapsDepth = 30;

    /** The cave map's start for a player at x, y, z (here: the block Y). */
    public int getCaving(double x, double y, double z, Level level) {
        return (int) Math.floor(y);
    }

    /** The lowest Y of a cave tile starting at caveStart (reads loadingCaveMapsDepth with GETFIELD). */
    public int writeTile(int caveStart) {
        return caveStart - loadingCaveMapsDepth;
    }
}
