// Stand-in for Distant Horizons' com.seibel.distanthorizons.core.generation.DhLightingEngine (plain: the target
// of DhLightingBandMixin, reading FullDataSourceV2.dataPoints with GETFIELD).
package com.seibel.distanthorizons.core.generation;

import com.seibel.distanthorizons.core.dataObjects.fullData.sources.FullDataSourceV2;

import it.unimi.dsi.fastutil.longs.LongArrayList;

public class DhLightingEngine {
    /** The columns the last bake read (after the mixin's change). */
    public LongArrayList[] lastBakedColumns;

    public void bakeDataSourceSkyLight(FullDataSourceV2 dataSource, int maxSkyLight) {
        lastBakedColumns = dataSource.dataPoints;
    }
}
