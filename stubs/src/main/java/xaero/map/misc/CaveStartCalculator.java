// Stand-in for Xaero's World Map's xaero.map.misc.CaveStartCalculator (plain: the getCaving target of
// XaeroWorldMapCaveStartMixin).
package xaero.map.misc;

import net.minecraft.world.level.Level;

public class CaveStartCalculator {
    /** The cave map's start for a player at x, y, z (here: the block Y). */
    public int getCaving(double x, double y, double z, Level level) {
        return (int) Math.floor(y);
    }
}
