package codx.onedimension;

import codx.codxlib.api.JsonConfig;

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
    }

    private static JsonConfig<Settings> config;

    private OneDimensionConfig() {
    }

    public static void init() {
        config = JsonConfig.forMod(OneDimensionMod.MOD_ID, Settings.class, Settings::new);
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
}
