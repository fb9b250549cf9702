package codx.onedimension.worldgen;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.minecraft.world.level.levelgen.RandomState;

/**
 * One Minecraft dimension (one &quot;band&quot;) as it occupies a slice of the single continuous
 * real-Y axis once the dimensions are stacked.
 *
 * <p>The Overworld band is the <em>anchor</em> — it spans its own native Y — and every other band
 * is placed outward from it by {@link BandLayout}. Each band carries the child generator it copies
 * terrain from; its heights are read from that child's own {@code NoiseSettings} where it has them.
 */
public final class BandSpec {
    /**
     * The height assumed for a band whose generator is not a noise generator and so declares no
     * {@code NoiseSettings}.
     */
    static final int VANILLA_BAND_HEIGHT = 128;

    private final ResourceKey<Level> dimension;
    private final ChunkGenerator child;
    private final boolean anchored;
    private final int gapBelow;
    /** The slice of the child's Y-extent that is copied, in the child's native coordinates. */
    private final int copyMin;
    private final int copyMax;
    /**
     * Shift applied to those native coordinates: {@code realY = nativeY + offset}. Zero for the
     * anchor.
     */
    private final int offset;

    /** Whether this band is currently stacked; disabled bands are skipped by the layout's lookups. */
    private volatile boolean enabled = true;

    /** The child's {@link RandomState}, or {@code null} until one is attached. */
    private volatile RandomState random;

    /**
     * Package-private: bands are built by BandLayout, and only their enabled flag and noise state
     * change afterwards.
     */
    BandSpec(ResourceKey<Level> dimension, ChunkGenerator child, boolean anchored, int gapBelow,
             int copyMin, int copyMax, int offset) {
        this.dimension = dimension;
        this.child = child;
        this.anchored = anchored;
        this.gapBelow = gapBelow;
        this.copyMin = copyMin;
        this.copyMax = copyMax;
        this.offset = offset;
    }

    /** This band's child dimension. */
    public ResourceKey<Level> dimension() {
        return dimension;
    }

    /** The generator this band copies geometry from. */
    public ChunkGenerator child() {
        return child;
    }

    /** Whether this band is the Overworld anchor (spans its native Y with no offset). */
    public boolean anchored() {
        return anchored;
    }

    /** The empty space left below this band before the band beneath it. */
    public int gapBelow() {
        return gapBelow;
    }

    /** The lowest native Y copied from the child. */
    public int copyMin() {
        return copyMin;
    }

    /** The highest native Y copied from the child (inclusive). */
    public int copyMax() {
        return copyMax;
    }

    /** The shift applied to this band's native Y to place it on the real axis. */
    public int offset() {
        return offset;
    }

    /** Lowest real Y covered by this band. */
    public int floorY() {
        // Example: copyMin 0 with offset 320 gives 320.
        return copyMin + offset;
    }

    /** Highest real Y covered by this band (inclusive). */
    public int ceilingY() {
        return copyMax + offset;
    }

    /** The number of vertical blocks this band spans. */
    public int height() {
        // Example: copyMin -64 and copyMax 319 give 384.
        return copyMax - copyMin + 1;
    }

    /** Whether a real Y falls within this band's vertical span. */
    public boolean contains(int realY) {
        // Inclusive at both ends.
        return realY >= floorY() && realY <= ceilingY();
    }

    /** Whether this band's geometry is currently stacked into the dimension. */
    public boolean enabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        // Changes only the lookups; the band's geometry stays the same.
        this.enabled = enabled;
    }

    /** The child's noise state, or {@code null} until one is attached. */
    public RandomState random() {
        return random;
    }

    /** Attaches (or, with {@code null}, detaches) the child's noise state. */
    void setRandom(RandomState random) {
        this.random = random;
    }

    /** The child's sea level, shifted to its real-Y band. */
    public int seaLevel() {
        // Example: a child sea level of 32 with offset 320 gives real Y 352.
        return child.getSeaLevel() + offset;
    }

    /** The biomes the child's biome source can produce. */
    public Set<Holder<Biome>> possibleBiomes() {
        return biomeSource().possibleBiomes();
    }

    /** The child's biome source. */
    public BiomeSource biomeSource() {
        return child.getBiomeSource();
    }

    /** The child's noise settings, or {@code null} if the child is not a noise-based generator. */
    public NoiseSettings noiseSettings() {
        return noiseSettings(child);
    }

    /**
     * The child's {@link NoiseSettings}, or {@code null} when the child is not a noise-based
     * generator. Static so {@link BandLayout} can read it before a band exists.
     */
    static NoiseSettings noiseSettings(ChunkGenerator child) {
        return child instanceof NoiseBasedChunkGenerator noise
                ? noise.generatorSettings().value().noiseSettings()
                : null;
    }

    /** A band's native minimum Y; 0 for a child without noise settings. */
    static int nativeMinY(ChunkGenerator child) {
        NoiseSettings ns = noiseSettings(child);
        // Together with the default height of 128, a non-noise child spans native 0..127.
        return ns == null ? 0 : ns.minY();
    }

    /**
     * A band's native height: declared by its own generator when that is a noise generator, the
     * vanilla 128 otherwise.
     */
    static int nativeHeight(ChunkGenerator child) {
        NoiseSettings ns = noiseSettings(child);
        return ns == null ? VANILLA_BAND_HEIGHT : ns.height();
    }

    @Override
    public String toString() {
        return dimension + "[" + floorY() + ".." + ceilingY() + " offset " + offset
                + (enabled ? "" : " UNSTACKED") + "]";
    }
}
