/*
 * Holds the mod's identifiers and its common startup sequence. The update-checker slug comes from
 * a classpath properties file, read once when the class is initialised. commonInit first registers
 * content and loads the config, which also activates the stacked-world extents for the configured
 * height preset. It then registers band syncing and the update check.
 */
package codx.onedimension;

import codx.codxlib.api.ModInfo;
import codx.codxlib.api.UpdateChecker;
import codx.onedimension.network.BandSync;
import codx.onedimension.platform.Services;
import codx.onedimension.util.Registers;

import java.io.InputStream;
import java.util.Properties;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public class OneDimensionMod {

    public static final String MOD_ID = "onedimension";

    /**
     * Falls back to MOD_ID when the resource is absent, when the key is missing or blank after
     * trimming, or when reading throws.
     */
    private static String readModrinthSlug() {
        Properties props = new Properties();
        try {
            try (InputStream in = OneDimensionMod.class.getClassLoader()
                    .getResourceAsStream("mod-metadata.properties")) {
                if (in != null) {
                    props.load(in);
                    String slug = props.getProperty("modrinth_slug", "").trim();
                    if (!slug.isEmpty()) return slug;
                }
            }
        } catch (Exception ignored) {
        }
        return MOD_ID; // fallback when the metadata is missing
    }

    public static final String MODRINTH_SLUG = readModrinthSlug();
    public static final String MOD_SAYS = MOD_ID + ": ";

    /**
     * Registry key onedimension:one_dimension in the world-preset registry.
     */
    public static final ResourceKey<WorldPreset> WORLD_PRESET =
            ResourceKey.create(
                    Registries.WORLD_PRESET,
                    Identifier.fromNamespaceAndPath(MOD_ID, "one_dimension"));

    public static void commonInit() {
        commonInit(true);
    }

    /**
     * @param registerChunkGenerator false when the platform registers the chunk generator itself
     */
    public static void commonInit(boolean registerChunkGenerator) {
        // A platform that registers the chunk generator itself passes false to avoid a second
        // registration; the no-argument overload passes true.
        if (registerChunkGenerator) Registers.RegisterChunkGenerator();
        Registers.RegisterDataPacks();
        OneDimensionConfig.init();
        BandSync.register();
        // Modrinth update check.
        UpdateChecker.register(
                ModInfo.of(MOD_ID, MODRINTH_SLUG, Services.PLATFORM.getModVersion()));
        System.out.println("[OneDimension] Common init complete.");
    }

    @Deprecated
    public static void init() {
        commonInit();
    }
}
