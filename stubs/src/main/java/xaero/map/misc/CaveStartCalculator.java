// Stand-in for Xaero's World Map's xaero.map.misc.CaveStartCalculator (plain: the getCaving target
// of XaeroWorldMapCaveStartMixin).
package xaero.map.misc;

import net.minecraft.world.level.Level;

/** Works out where the world map's cave mode starts. */
public class CaveStartCalculator {
    /** The Y the cave map starts at for a player at x, y, z (here: the player's block Y). */
    public int getCaving(double x, double y, double z, Level level) {
        return (int) Math.floor(y);
    }
}
