package codx.onedimension.worldgen;

import codx.onedimension.util.BandGeometry;
import codx.onedimension.util.DimensionIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseSettings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Where every band of the stack sits on the real Y axis. The anchor band (the Overworld) stays at
 * its own native Y; the bands after it in the request list are stacked upward above it and the
 * bands before it downward below it, each with its {@code gapBelow} of empty space. A band that
 * does not fit in the available span is clamped, with a warning.
 */
public final class BandLayout implements BandGeometry {
    private static final Logger LOG = LoggerFactory.getLogger("OneDimension");

    /** One band to place: its dimension, its generator, the empty space below it, and whether it is the anchor. */
    public record Request(ResourceKey<Level> dimension, ChunkGenerator child,
                          int gapBelow, boolean anchored) {
        public static Request anchored(ResourceKey<Level> d, ChunkGenerator c, int gap) {
            return new Request(d, c, gap, true);
        }

        public static Request of(ResourceKey<Level> d, ChunkGenerator c, int gap) {
            return new Request(d, c, gap, false);
        }
    }

    private final List<BandSpec> bands;
    private final BandSpec anchor;
    private final boolean clamped;

    private BandLayout(List<BandSpec> bands, BandSpec anchor, boolean clamped) {
        this.bands = Collections.unmodifiableList(bands);
        this.anchor = anchor;
        this.clamped = clamped;
    }

    /**
     * Derive the layout. The requests must list exactly one anchor; the bands after it are placed
     * above it and the bands before it below it.
     *
     * @param requests one entry per dimension, bottom to top
     * @param gameMinY lowest real Y the stack may use
     * @param gameMaxY highest real Y the stack may use (inclusive)
     * @throws IllegalArgumentException if the requests do not anchor exactly one band
     */
    public static BandLayout derive(List<Request> requests, int gameMinY, int gameMaxY) {
        int anchorIndex = -1;
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).anchored()) {
                if (anchorIndex >= 0) {
                    throw new IllegalArgumentException("A One Dimension layout may anchor only one band");
                }
                anchorIndex = i;
            }
        }
        if (anchorIndex < 0) {
            throw new IllegalArgumentException("A One Dimension layout must anchor exactly one band");
        }

        BandSpec[] placed = new BandSpec[requests.size()];
        // A one-element array, so fit() can raise the flag for the caller; Java has no
        // by-reference boolean.
        boolean[] clamped = new boolean[1];

        // The anchor sits at its own native Y, wherever its generator declares itself.
        Request anchor = requests.get(anchorIndex);
        // A generator without noise settings counts as minY 0 and height 128, so such an anchor
        // spans 0..127.
        int aMin = BandSpec.nativeMinY(anchor.child());
        int aMax = aMin + BandSpec.nativeHeight(anchor.child()) - 1;
        // Offset 0: the anchor's native Y is its real Y.
        placed[anchorIndex] = new BandSpec(anchor.dimension(), anchor.child(), true,
                anchor.gapBelow(), aMin, aMax, 0);
        // This only logs; the layout is still built with the anchor's own extent.
        checkAnchorChild(anchor.child(), aMin, aMax);

        // Above the anchor: stack upward from the anchor's top.
        int cursor = aMax + 1;
        for (int i = anchorIndex + 1; i < requests.size(); i++) {
            Request r = requests.get(i);
            // A band's gapBelow lies beneath it, between it and the band under it.
            int floor = cursor + r.gapBelow();
            // Room still needed by the bands higher up is held back, so this band is clamped
            // rather than a later one being squeezed out. Example: anchor tops out at 319,
            // gameMaxY 447, next band gap 0 and height 128 with nothing above it gives capacity
            // 128.
            int capacity = gameMaxY - floor + 1 - reservedAbove(requests, i);
            int h = fit(r, capacity, "above", clamped);
            int copyMin = BandSpec.nativeMinY(r.child());
            // Upper bands copy from their native bottom, so a clamp cuts their top. Example:
            // native 0..127 at floor 320 gives offset 320 and real Y 320..447.
            placed[i] = new BandSpec(r.dimension(), r.child(), false, r.gapBelow(), copyMin,
                    copyMin + h - 1, floor - copyMin);
            cursor = floor + h;
        }

        // Below the anchor: stack downward from just under the anchor's bottom.
        cursor = aMin - 1 - anchor.gapBelow();
        for (int i = anchorIndex - 1; i >= 0; i--) {
            Request r = requests.get(i);
            int ceiling = cursor;
            int capacity = ceiling - gameMinY + 1 - reservedBelow(requests, i);
            int h = fit(r, capacity, "below", clamped);
            // Lower bands keep their native top, so a clamp cuts their bottom instead.
            int copyMax = BandSpec.nativeMinY(r.child()) + BandSpec.nativeHeight(r.child()) - 1;
            int copyMin = copyMax - h + 1;
            placed[i] = new BandSpec(r.dimension(), r.child(), false, r.gapBelow(), copyMin,
                    copyMax, ceiling - copyMax);
            // After the bottom band this value is never read, so index 0's gap never takes up
            // room.
            cursor = ceiling - h - r.gapBelow();
        }

        // Report back in request order.
        List<BandSpec> bands = new ArrayList<>(placed.length);
        Collections.addAll(bands, placed);
        // Every slot is filled: the anchor, then each index above it, then each index below it.
        return new BandLayout(bands, placed[anchorIndex], clamped[0]);
    }

    /** Native height, gaps included, still needed by the bands that stack on top of index i. */
    private static int reservedAbove(List<Request> requests, int i) {
        int sum = 0;
        for (int k = i + 1; k < requests.size(); k++) {
            sum += requests.get(k).gapBelow() + BandSpec.nativeHeight(requests.get(k).child());
        }
        return sum;
    }

    /** Native height, gaps included, still needed by the bands that stack beneath index i. */
    private static int reservedBelow(List<Request> requests, int i) {
        int sum = 0;
        for (int k = i - 1; k >= 0; k--) {
            // Band k+1's gap is the space between it and band k.
            sum += requests.get(k + 1).gapBelow() + BandSpec.nativeHeight(requests.get(k).child());
        }
        return sum;
    }

    /**
     * The build height to give a band with the given {@code capacity}, clamping it with a warning
     * when it does not fit. A generator without noise settings is assumed to be the vanilla band
     * height.
     */
    private static int fit(Request r, int capacity, String side, boolean[] clamped) {
        String name = DimensionIds.name(r.dimension());
        NoiseSettings ns = BandSpec.noiseSettings(r.child());
        if (ns == null) {
            LOG.warn("One Dimension: the {} band's generator is a {}, which has no noise settings to read a height from — assuming the vanilla {} blocks. Its terrain may be truncated or leave a gap.", name, r.child().getClass().getSimpleName(), BandSpec.VANILLA_BAND_HEIGHT);
            // This path never sets the clamped flag.
            return Math.max(1, Math.min(BandSpec.VANILLA_BAND_HEIGHT, capacity));
        }
        int h = BandSpec.nativeHeight(r.child());
        if (h > capacity) {
            // ConfiguredStacking.accepts rejects a configured layout when this flag is set.
            clamped[0] = true;
            LOG.warn("One Dimension: the {} band's generator is {} blocks tall but only {} fit {} the Overworld in the stacked dimension — the far {} blocks are cut off. Set stacking.worldHeight to \"tall\" (or \"extreme\") in the config for a taller dimension, or shrink the gaps between the bands.",
                    name, h, Math.max(0, capacity), side, h - Math.max(0, capacity));
            // At least 1 block even when capacity is zero or negative, so no band ends up with an
            // empty copy range.
            return Math.max(1, capacity);
        }
        return h;
    }

    /**
     * Logs an error when a noise-based anchor does not span the vanilla Overworld's Y-extent, since
     * the anchor is written at its native Y and would then overlap its neighbours.
     */
    private static void checkAnchorChild(ChunkGenerator child, int aMin, int aMax) {
        NoiseSettings ns = BandSpec.noiseSettings(child);
        if (ns == null) return; // a non-noise child has no Y-extent to mismatch
        // Both ends must match -64..319.
        if (aMin != BandLayout.OVERWORLD_MIN_Y || aMax != BandLayout.OVERWORLD_MAX_Y) {
            LOG.error("One Dimension: the Overworld band's generator is min_y={} height={}, but this world type requires min_y={} height={}. The Overworld band writes at its native Y, so it will overlap the Nether band or the void gate. Overworld-replacing worldgen packs are not supported; biome-only packs (Terralith and the like) are.", ns.minY(), ns.height(), BandLayout.OVERWORLD_MIN_Y, BandLayout.OVERWORLD_HEIGHT);
        }
    }

    /** The vanilla Overworld's Y-extent. */
    private static final int OVERWORLD_MIN_Y = -64;
    private static final int OVERWORLD_HEIGHT = 384;
    /**
     * -64 + 384 - 1 = 319.
     */
    private static final int OVERWORLD_MAX_Y = OVERWORLD_MIN_Y + OVERWORLD_HEIGHT - 1;

    public List<BandSpec> bands() {
        return bands;
    }

    public BandSpec anchor() {
        return anchor;
    }

    /** True if the configured heights overflowed the real range and some band had to be clamped. */
    public boolean clamped() {
        return clamped;
    }

    public BandSpec byDimension(ResourceKey<Level> d) {
        // Compares keys by reference rather than equals(), and ignores enabled.
        for (BandSpec b : bands) if (b.dimension() == d) return b;
        return null;
    }

    /** The band containing a real Y, or null if the Y falls in the void or padding between bands. */
    public BandSpec bandAt(int y) {
        for (BandSpec b : bands) {
            // Checked in list order; the first enabled band that contains y wins.
            if (b.enabled() && b.contains(y)) return b;
        }
        return null;
    }

    /** Whether this band is the topmost <em>currently stacked</em> band. */
    public boolean isTopmost(BandSpec band) {
        // The list runs bottom to top, so the last enabled band is the topmost. Returns false when
        // no band is enabled.
        for (int i = bands.size() - 1; i >= 0; i--) {
            BandSpec b = bands.get(i);
            if (b.enabled()) return b == band;
        }
        return false;
    }

    /** Lowest real Y covered by any currently stacked band. */
    public int floorY() {
        for (BandSpec band : bands) {
            if (band.enabled()) return band.floorY();
        }
        // When no band is enabled, this falls back to the anchor even though the anchor may itself
        // be disabled.
        return anchor.floorY();
    }

    /** One above the highest real Y covered by any currently stacked band. */
    public int ceilingY() {
        for (int i = bands.size() - 1; i >= 0; i--) {
            if (bands.get(i).enabled()) {
                // Exclusive: one above the inclusive ceiling. floorY() is inclusive.
                return bands.get(i).ceilingY() + 1;
            }
        }
        return anchor.ceilingY() + 1;
    }

    @Override
    public ResourceKey<Level> dimensionAt(int y) {
        BandSpec band = bandAt(y);
        return band != null ? band.dimension() : null;
    }

    @Override
    public boolean stacked(ResourceKey<Level> dimension) {
        BandSpec band = byDimension(dimension);
        return band != null && band.enabled();
    }

    @Override
    public int floorOf(ResourceKey<Level> dimension, int fallbackY) {
        BandSpec band = byDimension(dimension);
        return band != null && band.enabled() ? band.floorY() : fallbackY;
    }

    @Override
    public int ceilingOf(ResourceKey<Level> dimension, int fallbackY) {
        BandSpec band = byDimension(dimension);
        // Exclusive, like ceilingY(); floorOf returns an inclusive floor.
        return band != null && band.enabled() ? band.ceilingY() + 1 : fallbackY;
    }

    @Override
    public int buildFloorY() {
        return floorY();
    }

    @Override
    public int buildCeilingY() {
        return ceilingY();
    }

    @Override
    public String toString() {
        return bands.toString();
    }
}
