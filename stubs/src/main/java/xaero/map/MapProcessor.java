// Stand-in for Xaero's World Map's xaero.map.MapProcessor (plain: the getCaveModeDepthConfig target of
// XaeroWorldMapCaveDepthMixin).
package xaero.map;

public class MapProcessor {
    public int getCaveModeDepthConfig() {
        return 30;
    }
}
