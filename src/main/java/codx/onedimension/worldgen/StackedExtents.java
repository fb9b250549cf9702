package codx.onedimension.worldgen;

import java.util.Locale;

/**
 * Preset build/logical height extents, measured against the vanilla floor (-64) and
 * roof (320).
 */
public enum StackedExtents {
    /**
     * Each logicalHeight is height minus 256, e.g. NORMAL 1600 - 256 = 1344.
     */
    NORMAL(-320, 1600, 1344),
    TALL(-1024, 3056, 2800),
    EXTREME(-2032, 4064, 3808);

    private static final int ANCHOR_FLOOR_Y = -64;
    private static final int ANCHOR_CEILING_Y = 320;

    private final int minY;
    private final int height;
    private final int logicalHeight;

    // The selected non-NORMAL extents; null means NORMAL.
    private static volatile StackedExtents active;

    StackedExtents(int minY, int height, int logicalHeight) {
        this.minY = minY;
        this.height = height;
        this.logicalHeight = logicalHeight;
    }

    public int minY() {
        return minY;
    }

    public int height() {
        return height;
    }

    public int logicalHeight() {
        return logicalHeight;
    }

    public int maxY() {
        // Inclusive top layer, e.g. NORMAL -320 + 1600 - 1 = 1279; TALL and EXTREME both end at
        // 2031.
        return this.minY + this.height - 1;
    }

    public int roomBelow() {
        // Layers below the anchor floor, e.g. NORMAL -64 - (-320) = 256.
        return ANCHOR_FLOOR_Y - this.minY;
    }

    public int roomAbove() {
        // Layers from 320 up to maxY inclusive, e.g. NORMAL 1279 - 320 + 1 = 960.
        return this.maxY() - ANCHOR_CEILING_Y + 1;
    }

    public String configName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Null or unknown values fall back to NORMAL; matching ignores case and surrounding
     * whitespace.
     */
    public static StackedExtents fromConfig(String value) {
        if (value != null) {
            for (StackedExtents preset : values()) {
                if (preset.configName().equalsIgnoreCase(value.trim())) {
                    return preset;
                }
            }
        }
        return NORMAL;
    }

    /** The selected extents, or NORMAL when none are active. */
    public static StackedExtents current() {
        // Read the volatile field once so the null check and the returned value agree.
        StackedExtents value = active;
        return value == null ? NORMAL : value;
    }

    /** Select the active extents; selecting NORMAL clears the selection. */
    public static void activate(StackedExtents extents) {
        active = extents == NORMAL ? null : extents;
    }

    public static void deactivate() {
        active = null;
    }

    /**
     * Returns the active extents when the given geometry matches NORMAL and a non-NORMAL
     * preset is active; otherwise null.
     */
    public static StackedExtents rewriteFor(int minY, int height, int logicalHeight) {
        // Only geometry that is still exactly NORMAL is rewritten, and never while NORMAL is
        // selected, because active is then null.
        StackedExtents ext = active;
        return ext != null
                && minY == NORMAL.minY
                && height == NORMAL.height
                && logicalHeight == NORMAL.logicalHeight ? ext : null;
    }

    /** True when minY is the minY of one of the presets. */
    public static boolean isStackedMinY(int minY) {
        for (StackedExtents value : values()) {
            if (value.minY == minY) {
                return true;
            }
        }
        return false;
    }

    /** True when a minY/height pair matches one of the presets. */
    public static boolean isStackedType(int minY, int height) {
        for (StackedExtents value : values()) {
            if (value.minY == minY && value.height == height) {
                return true;
            }
        }
        return false;
    }

    /** True when a (minY, maxY) pair matches one of the presets. */
    public static boolean isStackedRange(int minY, int maxY) {
        for (StackedExtents value : values()) {
            // TALL and EXTREME share maxY 2031, so only minY tells them apart here.
            if (value.minY == minY && value.maxY() == maxY) {
                return true;
            }
        }
        return false;
    }
}
