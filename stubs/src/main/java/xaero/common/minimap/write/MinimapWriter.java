// Stand-in for Xaero's Minimap's xaero.common.minimap.write.MinimapWriter (plain: the getCaving and
// writeTile targets of XaeroMinimapCaveStartMixin).
package xaero.common.minimap.write;

import net.minecraft.world.level.Level;

/** Writes minimap tiles. */
public class MinimapWriter {
    /** How many blocks below the cave start the cave map reaches. */
    int loadingCaveMapsDepth;

    public MinimapWriter(int loadingCaveMapsDepth) {
        this.loadingCaveMapsDepth = loadingCaveMapsDepth;
    }

    public MinimapWriter() {
        this(30);
    }

    /** The Y the cave map starts at for a player at x, y, z (here: the player's block Y). */
    public int getCaving(double x, double y, double z, Level level) {
        return (int) Math.floor(y);
    }

    /** The lowest Y a cave tile starting at caveStart covers. */
    public int writeTile(int caveStart) {
        int depth = this.loadingCaveMapsDepth;
        return caveStart - depth;
    }
}
