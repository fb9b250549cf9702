/*
 * Loader-specific hooks for version strings and offering the bundled resource packs.
 */
package codx.onedimension.platform;

public interface IPlatformHelper {
    String getModVersion();

    String getMinecraftVersion();

    void registerBuiltinResourcePacks();
}
