package codx.onedimension.util;

import com.seibel.distanthorizons.core.util.FullDataPointUtil;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Distant Horizons sky light for stacked dimensions: each band is lit from its own ceiling, as if it were the top
 * of its own world, instead of from the top of the whole column.
 */
public final class DhBandLight {
    private DhBandLight() {}

    /**
     * Copies of the columns' data points with the sky light of every point inside an enabled band set from that
     * band's ceiling: {@code maxSkyLight} when nothing solid lies above it within the band, 0 otherwise. Points
     * between bands keep their light. Outside a stacked dimension the columns are returned untouched.
     */
    public static LongArrayList[] skyAtBandCeilings(LongArrayList[] columns, int maxSkyLight) {
        ClientLevel level = Minecraft.getInstance().level;
        if (columns == null || level == null || !Bands.isStackedDimension(level)) return columns;
        int minY = level.getMinY();
        LongArrayList[] out = new LongArrayList[columns.length];
        for (int c = 0; c < columns.length; c++) {
            LongArrayList column = columns[c];
            if (column == null) continue;
            out[c] = new LongArrayList(column.size());
            // Each point's bottom and band, looked up once per column.
            int[] bottoms = new int[column.size()];
            List<ResourceKey<Level>> bands = new ArrayList<>(column.size());
            for (int i = 0; i < column.size(); i++) {
                bottoms[i] = minY + FullDataPointUtil.getBottomY(column.getLong(i));
                bands.add(Bands.bandDimension(level, bottoms[i]));
            }
            for (int i = 0; i < column.size(); i++) {
                long point = column.getLong(i);
                if (bands.get(i) != null) {
                    point = FullDataPointUtil.setSkyLight(point, coveredInBand(column, bottoms, bands, i) ? 0 : maxSkyLight);
                }
                out[c].add(point);
            }
        }
        return out;
    }

    /** Whether a solid point of the column lies above point {@code i} inside the same band. */
    private static boolean coveredInBand(LongArrayList column, int[] bottoms, List<ResourceKey<Level>> bands, int i) {
        for (int j = 0; j < column.size(); j++) {
            if (bottoms[j] > bottoms[i] && FullDataPointUtil.getId(column.getLong(j)) != 0
                    && bands.get(j) == bands.get(i)) return true;
        }
        return false;
    }
}
