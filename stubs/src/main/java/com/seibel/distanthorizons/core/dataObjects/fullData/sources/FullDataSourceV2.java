// Stand-in for Distant Horizons' com.seibel.distanthorizons.core.dataObjects.fullData.sources.FullDataSourceV2
// (plain: the dataPoints field DhLightingBandMixin reads: one list of packed points per column).
package com.seibel.distanthorizons.core.dataObjects.fullData.sources;

import it.unimi.dsi.fastutil.longs.LongArrayList;

public class FullDataSourceV2 {
    public LongArrayList[] dataPoints;

    public FullDataSourceV2(LongArrayList[] dataPoints) {
        this.dataPoints = dataPoints;
    }
}
