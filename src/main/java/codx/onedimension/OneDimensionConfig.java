package codx.onedimension;

import codx.codxlib.api.JsonConfig;
import codx.onedimension.worldgen.StackedExtents;

import java.util.List;

public final class OneDimensionConfig {
    public static final class Settings {
        public boolean voidDamageEnabled = true;
        public boolean voidDeathBandEnabled = true;
        public boolean voidFallFromEndSafe = true;
        // Fall below the world floor (the obsidian under the Nether) and you drop back in from high
        // above, in EVERY game mode; the gate still bites on the way down. Off by default.
        public boolean worldWrapEnabled = false;
        // Selects the One Dimension preset in the world-type list by default.
        public boolean preselectWorldType = true;
        // Water may be placed in the Nether band (it evaporates there otherwise).
        public boolean waterInNether = false;
        // Spawners such as the wandering trader's only land on the Overworld band's surface.
        public boolean overworldOnlySpawners = true;
        public Stacking stacking = new Stacking();
    }

    /** How the dimensions are stacked: the world height preset and, optionally, the band order and gaps. */
    public static final class Stacking {
        // "normal", "tall" or "extreme" (see StackedExtents).
        public String worldHeight = "normal";
        // Bottom to top; null keeps each world's saved layout.
        public List<BandSetting> bands = null;
    }

    /** One band of a configured stack: a dimension id and the empty space below it. */
    public static final class BandSetting {
        public String dimension;
        public int gap;
    }

    private static JsonConfig<Settings> config;

    private OneDimensionConfig() {
    }

    public static void init() {
        config = JsonConfig.forMod(OneDimensionMod.MOD_ID, Settings.class, Settings::new);
        Stacking stacking = config.get().stacking;
        StackedExtents.activate(StackedExtents.fromConfig(stacking == null ? null : stacking.worldHeight));
    }

    public static boolean voidDamageEnabled() {
        return config == null ? true : config.get().voidDamageEnabled;
    }

    public static boolean voidDeathBandEnabled() {
        return config == null ? true : config.get().voidDeathBandEnabled;
    }

    public static void setVoidDamageEnabled(boolean enabled) {
        if (config != null) {
            config.get().voidDamageEnabled = enabled;
            config.save();
        }
    }

    public static boolean voidFallFromEndSafe() {
        return config == null ? true : config.get().voidFallFromEndSafe;
    }

    public static void setVoidFallFromEndSafe(boolean enabled) {
        if (config != null) {
            config.get().voidFallFromEndSafe = enabled;
            config.save();
        }
    }

    public static void setVoidDeathBandEnabled(boolean enabled) {
        if (config != null) {
            config.get().voidDeathBandEnabled = enabled;
            config.save();
        }
    }

    public static boolean worldWrapEnabled() {
        return config == null ? false : config.get().worldWrapEnabled;
    }

    public static void setWorldWrapEnabled(boolean enabled) {
        if (config != null) {
            config.get().worldWrapEnabled = enabled;
            config.save();
        }
    }

    public static boolean preselectWorldType() {
        return config == null ? true : config.get().preselectWorldType;
    }

    public static void setPreselectWorldType(boolean enabled) {
        if (config != null) {
            config.get().preselectWorldType = enabled;
            config.save();
        }
    }

    public static boolean waterInNether() {
        return config == null ? false : config.get().waterInNether;
    }

    public static boolean overworldOnlySpawners() {
        return config == null ? true : config.get().overworldOnlySpawners;
    }

    /** The configured band list, or null when the config sets none. */
    public static List<BandSetting> stackingBands() {
        Stacking stacking = config == null ? null : config.get().stacking;
        return stacking == null ? null : stacking.bands;
    }
}
