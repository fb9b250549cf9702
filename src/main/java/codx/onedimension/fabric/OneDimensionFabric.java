/*
 * Fabric entry point: on initialization it runs the shared setup, registers two built-in resource
 * packs from this mod's own container, and hooks the mod's commands into command registration.
 * Packs are registered only when the loader finds a container with id "onedimension".
 */
package codx.onedimension.fabric;

import codx.onedimension.OneDimensionCommands;
import codx.onedimension.OneDimensionMod;
import codx.onedimension.util.BundledPacks;
import codx.onedimension.util.Registers;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.fabricmc.fabric.api.resource.v1.pack.PackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public class OneDimensionFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        OneDimensionMod.commonInit();
        registerBundledPacks();

        // Commands are added inside each registration event, so they go into whichever dispatcher
        // that event supplies.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> OneDimensionCommands.register(dispatcher));
    }

    private static void registerBundledPacks() {
        ModContainer self = FabricLoader.getInstance().getModContainer("onedimension").orElse(null);
        // With no container there is nothing to load the packs from, so they are skipped instead
        // of failing on an absent Optional.
        if (self == null) return;
        ResourceLoader.registerBuiltinPack(Registers.UNSTACK_NETHER_ID, self, BundledPacks.title("unstack_the_nether"), PackActivationType.NORMAL);
        ResourceLoader.registerBuiltinPack(Registers.UNSTACK_END_ID, self, BundledPacks.title("unstack_the_end"), PackActivationType.NORMAL);
    }
}
