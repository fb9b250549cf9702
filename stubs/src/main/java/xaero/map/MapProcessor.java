// Stand-in for Xaero's World Map's xaero.map.MapProcessor (plain: the getCaveModeDepthConfig target
// of XaeroWorldMapCaveDepthMixin).
package xaero.map;

/** Runs the world map. */
public class MapProcessor {
    private final int caveModeDepth;

    public MapProcessor(int caveModeDepth) {
        this.caveModeDepth = caveModeDepth;
    }

    public MapProcessor() {
        this(30);
    }

    /** The configured cave mode depth. */
    public int getCaveModeDepthConfig() {
        return caveModeDepth;
    }
}
