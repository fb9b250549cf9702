package codx.onedimension.util;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * The client's copy of the server's band layout, as received from the band sync. Until a layout arrives the
 * client-side lookups in {@link Bands} use the default constants.
 */
public final class ClientLayout {
    private static volatile Layout current;

    private ClientLayout() {}

    /** One synced band: its dimension id, its floor (inclusive) and ceiling (exclusive), and whether it is stacked. */
    public record Row(String dimension, int floorY, int ceilingY, boolean enabled) {}

    /** The synced layout, built from rows in the server's band order. */
    public static final class Layout implements BandGeometry {
        private final List<Row> rows;
        /** Each row's dimension key, parsed once; null where the id does not parse. */
        private final List<ResourceKey<Level>> keys;

        private Layout(List<Row> rows) {
            this.rows = List.copyOf(rows);
            this.keys = this.rows.stream().map(row -> DimensionIds.dimensionKey(row.dimension())).toList();
        }

        public static Layout of(List<Row> rows) {
            return new Layout(rows);
        }

        /** The enabled row of a dimension, or null. A row whose id does not parse matches nothing. */
        private Row row(ResourceKey<Level> dimension) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).enabled() && keys.get(i) == dimension) return rows.get(i);
            }
            return null;
        }

        @Override
        public ResourceKey<Level> dimensionAt(int y) {
            for (int i = 0; i < rows.size(); i++) {
                Row row = rows.get(i);
                // Ceilings are exclusive: a row of 0..64 holds 0 through 63.
                if (row.enabled() && y >= row.floorY() && y < row.ceilingY()) return keys.get(i);
            }
            return null;
        }

        @Override
        public boolean stacked(ResourceKey<Level> dimension) {
            return row(dimension) != null;
        }

        @Override
        public int floorOf(ResourceKey<Level> dimension, int fallbackY) {
            Row row = row(dimension);
            return row != null ? row.floorY() : fallbackY;
        }

        @Override
        public int ceilingOf(ResourceKey<Level> dimension, int fallbackY) {
            Row row = row(dimension);
            return row != null ? row.ceilingY() : fallbackY;
        }

        @Override
        public int buildFloorY() {
            int floor = Integer.MAX_VALUE;
            for (Row row : rows) if (row.enabled()) floor = Math.min(floor, row.floorY());
            return floor == Integer.MAX_VALUE ? Bands.WORLD_FLOOR_Y : floor;
        }

        @Override
        public int buildCeilingY() {
            int ceiling = Integer.MIN_VALUE;
            for (Row row : rows) if (row.enabled()) ceiling = Math.max(ceiling, row.ceilingY());
            return ceiling == Integer.MIN_VALUE ? Bands.END_CEILING_Y : ceiling;
        }
    }

    /** Replaces the held layout with one received from the server. */
    public static void accept(Layout layout) {
        current = layout;
    }

    /** The last synced layout, or null before the first sync. */
    public static Layout current() {
        return current;
    }
}
