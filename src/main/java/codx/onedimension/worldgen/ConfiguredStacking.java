package codx.onedimension.worldgen;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.util.DimensionIds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves which dimensions are stacked, in what order and with what gaps, from the stacking
 * config and the world's saved band list.
 *
 * <p>The config's layout is applied only when it can be applied as a whole: it must name the
 * Overworld exactly once, list no dimension twice, and fit the configured world height. Otherwise
 * the world's saved order is kept.
 */
public final class ConfiguredStacking {
    private static final Logger LOG = LoggerFactory.getLogger("OneDimension");

    private ConfiguredStacking() {
    }

    private record Desired(ResourceKey<Level> dimension, int gap) {
    }

    /**
     * Builds the band list the config describes. Falls back to the order and gaps of {@code saved}
     * when the config is absent or cannot be applied as a whole. For each dimension the generator
     * from {@code baked} is preferred; the saved one is used when the registry has none.
     */
    public static List<BandEntry> resolve(List<BandEntry> saved, Registry<LevelStem> baked) {
        // Null both when the config has no band list and when one of its entries is not a
        // dimension id.
        List<Desired> configured = configured();
        if (configured != null) {
            // The configured layout is used only if the layout engine accepts it without clamping.
            List<BandEntry> candidate = build(configured, saved, baked, true);
            // Gaps are shrunk before the trial layout, so the config is rejected only when the
            // band heights alone do not fit.
            if (candidate != null) candidate = fitGaps(candidate, true);
            if (candidate != null && accepts(candidate)) {
                report(saved, candidate);
                return candidate;
            }
            LOG.error("Ignoring the stacking layout in the config; this world keeps the layout it already had. Fix the 'stacking' section and reload to apply it.");
        }
        // No configuration, or one that was rejected: keep this world's saved order and gaps.
        List<BandEntry> fallback = build(savedOrder(saved), saved, baked, false);
        // The gaps still shrink to fit, with the warning noting they were defaults.
        if (fallback != null) fallback = fitGaps(fallback, false);
        // If even the saved list cannot be built, for instance it lacks the Overworld, it is
        // returned as is, without gap fitting.
        return fallback == null ? saved : fallback;
    }

    /** The dimensions the config asks for, in order — or null when the config asks for nothing. */
    private static List<Desired> configured() {
        List<OneDimensionConfig.BandSetting> bands = OneDimensionConfig.stackingBands();
        if (bands == null) return null;

        List<Desired> out = new ArrayList<>(bands.size());
        for (OneDimensionConfig.BandSetting band : bands) {
            // A null entry maps to a null dimension and rejects the whole config.
            ResourceKey<Level> dimension = DimensionIds.dimensionKey(band == null ? null : band.dimension);
            if (dimension == null) {
                LOG.error("Stacking config: '{}' is not a dimension id (expected something like minecraft:the_nether).", band == null ? null : band.dimension);
                return null;
            }
            // Negative gaps are read as 0.
            out.add(new Desired(dimension, Math.max(0, band.gap)));
        }
        return out;
    }

    /** The world's saved order and gaps, used when the config is absent or rejected. */
    private static List<Desired> savedOrder(List<BandEntry> saved) {
        List<Desired> out = new ArrayList<>(saved.size());
        for (BandEntry entry : saved) out.add(new Desired(entry.dimension(), entry.gapBelow()));
        return out;
    }

    /**
     * Fills each entry of {@code desired} with the child generator it stacks, skipping dimensions
     * that have no generator, or returns null when the list is not one this world can accept: a
     * dimension named twice, or the Overworld not listed exactly once.
     *
     * <p>A generator the pack currently ships wins over the one in the save file.
     */
    private static List<BandEntry> build(List<Desired> desired, List<BandEntry> saved,
                                         Registry<LevelStem> baked, boolean loud) {
        List<BandEntry> out = new ArrayList<>(desired.size());
        Set<ResourceKey<Level>> seen = new HashSet<>();
        int overworlds = 0;

        for (Desired want : desired) {
            // Duplicates are checked before the generator lookup, so naming an unloaded dimension
            // twice still rejects the list.
            if (!seen.add(want.dimension())) {
                if (loud) LOG.error("Stacking config: {} is listed more than once. A dimension can only be in one place in the stack.", DimensionIds.name(want.dimension()));
                return null;
            }
            ChunkGenerator child = child(want.dimension(), saved, baked);
            // A missing dimension is dropped, not rejected. Only the Overworld check below can
            // fail the list.
            if (child == null) {
                if (loud) LOG.warn("Stacking config: no dimension {} is loaded, so it is not in the stack. Install the mod or datapack that adds it, or remove it from the layout.", DimensionIds.name(want.dimension()));
                continue;
            }
            // Counted only once a generator is found, so an Overworld with no generator counts as
            // 0 and rejects the list.
            if (want.dimension().equals(Level.OVERWORLD)) overworlds++;
            out.add(new BandEntry(want.dimension(), child, want.gap()));
        }

        // The Overworld is the anchor the rest of the stack is built outward from.
        if (overworlds != 1) {
            if (loud) LOG.error("Stacking config: the layout must list minecraft:overworld exactly once (found {}). It is the anchor — it always generates at its own height and the rest of the stack is built outward from it.", overworlds);
            return null;
        }
        return out;
    }

    /** The generator to stack a dimension with: the pack's current one, else what the save holds. */
    private static ChunkGenerator child(ResourceKey<Level> dimension, List<BandEntry> saved,
                                        Registry<LevelStem> baked) {
        ChunkGenerator fromPack = baked.getOptional(DimensionIds.stemKey(dimension))
                .map(LevelStem::generator)
                .orElse(null);
        // A StackedChunkGenerator from the pack is never taken as a band's child; the saved
        // generator is used instead.
        if (fromPack != null && !(fromPack instanceof StackedChunkGenerator)) return fromPack;

        // Otherwise fall back to the generator the save carries.
        for (BandEntry entry : saved) {
            if (entry.dimension().equals(dimension)) return entry.generator();
        }
        return null;
    }

    /**
     * Shrinks gaps, on each side of the Overworld, until the bands' native heights fit the current
     * world height, and logs every gap that changed. Returns {@code candidate} unchanged when
     * nothing had to shrink.
     */
    private static List<BandEntry> fitGaps(List<BandEntry> candidate, boolean loud) {
        int overworld = -1;
        for (int i = 0; i < candidate.size(); i++) {
            if (candidate.get(i).dimension().equals(Level.OVERWORLD)) { overworld = i; break; }
        }
        // Without an Overworld there is no anchor to measure from, so the list is returned
        // untouched.
        if (overworld < 0) return candidate;

        ChunkGenerator anchorChild = candidate.get(overworld).generator();
        int anchorMin = BandSpec.nativeMinY(anchorChild);
        int anchorMax = anchorMin + BandSpec.nativeHeight(anchorChild) - 1;
        StackedExtents extents = StackedExtents.current();

        int[] gaps = new int[candidate.size()];
        for (int i = 0; i < gaps.length; i++) gaps[i] = candidate.get(i).gapBelow();

        // Above the Overworld: the gaps and heights of every band stacked on top of it.
        int neededAbove = 0;
        for (int i = overworld + 1; i < candidate.size(); i++)
            neededAbove += gaps[i] + BandSpec.nativeHeight(candidate.get(i).generator());
        // Shortfall = blocks needed minus room above the anchor. Example: anchor top 319, maxY
        // 447, one band with gap 16 and height 128: 144 - 128 = 16.
        shrink(gaps, overworld + 1, candidate.size() - 1, neededAbove - (extents.maxY() - anchorMax));

        // Below the Overworld: its own gap and those between the lower bands, plus their heights.
        int neededBelow = 0;
        // The below side runs from index 1 so index 0's gap is left out, matching
        // BandLayout.reservedBelow.
        for (int i = 1; i <= overworld; i++) neededBelow += gaps[i];
        for (int i = 0; i < overworld; i++) neededBelow += BandSpec.nativeHeight(candidate.get(i).generator());
        // Starting at 1 means the bottom band's gap never shrinks.
        shrink(gaps, 1, overworld, neededBelow - (anchorMin - extents.minY()));

        List<BandEntry> out = new ArrayList<>(candidate.size());
        StringBuilder changed = new StringBuilder();
        for (int i = 0; i < candidate.size(); i++) {
            BandEntry band = candidate.get(i);
            if (gaps[i] != band.gapBelow()) {
                if (changed.length() > 0) changed.append(", ");
                changed.append(DimensionIds.name(band.dimension())).append(' ').append(band.gapBelow()).append(" -> ").append(gaps[i]);
            }
            out.add(new BandEntry(band.dimension(), band.generator(), gaps[i]));
        }
        // Returns the same list instance when no gap changed.
        if (changed.length() == 0) return candidate;

        LOG.warn("One Dimension: the stack does not fit at stacking.worldHeight \"{}\", so the empty space under these bands was reduced to make room for their terrain: {}. Raise stacking.worldHeight (\"{}\" or \"{}\") to keep the full gaps{}.",
                extents.configName(), changed,
                StackedExtents.TALL.configName(), StackedExtents.EXTREME.configName(),
                loud ? "" : " — nothing in this world's config asked for them, they are the defaults");
        return out;
    }

    /**
     * Takes {@code shortfall} blocks out of the gaps in {@code [from, to]}, biggest first, in
     * steps rounded up to a multiple of 16.
     */
    private static void shrink(int[] gaps, int from, int to, int shortfall) {
        // A shortfall of zero or less leaves the gaps untouched.
        while (shortfall > 0) {
            int widest = -1;
            // Range ends are clamped to the array. On a tie the lower index wins because the
            // comparison is strict.
            for (int i = Math.max(0, from); i <= Math.min(gaps.length - 1, to); i++) {
                if (gaps[i] > 0 && (widest < 0 || gaps[i] > gaps[widest])) widest = i;
            }
            // Any shortfall still left stays for BandLayout, which clamps and sets its flag, and
            // accepts() then rejects.
            if (widest < 0) return; // every gap gone and still over
            // Rounding up may take more than the shortfall. Example: gaps 48 and 32 with shortfall
            // 20: 32 comes off the 48, leaving 16 and a shortfall of -12.
            int take = Math.min(gaps[widest], ((shortfall + 15) / 16) * 16);
            gaps[widest] -= take;
            shortfall -= take;
        }
    }

    /** Whether the layout engine places this list without clamping any band. */
    private static boolean accepts(List<BandEntry> candidate) {
        BandLayout trial;
        try {
            // derive throws IllegalArgumentException when the list anchors no band or more than
            // one.
            trial = StackedChunkGenerator.deriveLayout(candidate);
        } catch (IllegalArgumentException e) {
            LOG.error("Stacking config: {}", e.getMessage());
            return false;
        }
        if (trial.clamped()) {
            StackedExtents extents = StackedExtents.current();
            LOG.error("Stacking config: the layout does not fit. At stacking.worldHeight \"{}\" there is room for {} blocks of bands below the Overworld and {} above it, gaps included; this layout needs more. Raise stacking.worldHeight (\"{}\" or \"{}\") or shrink the gaps. Resolved geometry: {}",
                    extents.configName(), extents.roomBelow(), extents.roomAbove(),
                    StackedExtents.TALL.configName(), StackedExtents.EXTREME.configName(), trial);
            return false;
        }
        return true;
    }

    private static void report(List<BandEntry> saved, List<BandEntry> resolved) {
        // Only order and gaps are compared; a changed generator alone logs nothing.
        if (same(saved, resolved)) return;
        // Describe the resolved layout, not the raw config.
        LOG.warn("Stacking layout from the config: {} (was {}). Chunks that have already generated keep the terrain they were generated with — only new chunks use the new layout.", describe(resolved), describe(saved));
    }

    private static boolean same(List<BandEntry> a, List<BandEntry> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).dimension().equals(b.get(i).dimension())
                    || a.get(i).gapBelow() != b.get(i).gapBelow()) return false;
        }
        return true;
    }

    private static String describe(List<BandEntry> bands) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < bands.size(); i++) {
            if (i > 0) out.append(", ");
            // Example: a gap of 16 prints as "+16 " before the dimension name.
            if (bands.get(i).gapBelow() > 0) out.append('+').append(bands.get(i).gapBelow()).append(' ');
            out.append(DimensionIds.name(bands.get(i).dimension()));
        }
        return out.append(']').toString();
    }
}
