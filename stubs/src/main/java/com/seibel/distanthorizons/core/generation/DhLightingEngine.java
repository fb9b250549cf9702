// Stand-in for Distant Horizons' com.seibel.distanthorizons.core.generation.DhLightingEngine (plain:
// the target of DhLightingBandMixin, reading FullDataSourceV2.dataPoints with GETFIELD).
package com.seibel.distanthorizons.core.generation;

import com.seibel.distanthorizons.core.dataObjects.fullData.sources.FullDataSourceV2;

import it.unimi.dsi.fastutil.longs.LongArrayList;

/** Bakes light into LOD data. */
public class DhLightingEngine {
    public static final DhLightingEngine INSTANCE = new DhLightingEngine();

    /** The columns the last sky-light bake worked on, and its peak sky light. */
    public LongArrayList[] lastBakedColumns;
    public int lastMaxSkyLight;

    /** Bakes sky light from the top of each column (here: keeps the columns it read). */
    public void bakeDataSourceSkyLight(FullDataSourceV2 dataSource, int maxSkyLight) {
        LongArrayList[] columns = dataSource.dataPoints;
        this.lastBakedColumns = columns;
        this.lastMaxSkyLight = maxSkyLight;
    }
}
