// Stand-in for Distant Horizons' com.seibel.distanthorizons.core.util.FullDataPointUtil (plain: one long per point
// with its block id (0 is air), height, bottom Y above the level's min Y, sky light and block light).
package com.seibel.distanthorizons.core.util;

public final class FullDataPointUtil {
    public static long encode(int id, int height, int bottomY, int skyLight, int blockLight) {
        return (id & 0xFFFFFFFFL) | (long) (height & 0xFFF) << 32 | (long) (bottomY & 0xFFF) << 44
                | (long) (skyLight & 0xF) << 56 | (long) (blockLight & 0xF) << 60;
    }

    public static int getId(long point) {
        return (int) point;
    }

    public static int getBottomY(long point) {
        return (int) (point >>> 44) & 0xFFF;
    }

    public static int getSkyLight(long point) {
        return (int) (point >>> 56) & 0xF;
    }

    public static long setSkyLight(long point, int skyLight) {
        return point & ~(0xFL << 56) | (long) (skyLight & 0xF) << 56;
    }
}
