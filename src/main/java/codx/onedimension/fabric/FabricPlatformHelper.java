/*
 * Reports the mod's and the game's version through Fabric's loader. When this loader has no
 * container for the mod id, the version is null, and Services then passes over this helper for one
 * that reports a version.
 */
package codx.onedimension.fabric;

import codx.onedimension.OneDimensionMod;
import codx.onedimension.platform.IPlatformHelper;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.SharedConstants;

public class FabricPlatformHelper implements IPlatformHelper {
    @Override
    public String getModVersion() {
        return FabricLoader.getInstance().getModContainer(OneDimensionMod.MOD_ID)
                .map(container -> container.getMetadata().getVersion().getFriendlyString())
                .orElse(null);
    }

    @Override
    public String getMinecraftVersion() {
        // Read from the running game, so it is the same on every loader.
        return SharedConstants.getCurrentVersion().name();
    }

    @Override
    public void registerBuiltinResourcePacks() {
        // Nothing more: OneDimensionFabric registers the bundled packs with Fabric's resource loader.
    }
}
