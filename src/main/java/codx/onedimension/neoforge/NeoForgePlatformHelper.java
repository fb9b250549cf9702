/*
 * Supplies the version strings on NeoForge and offers the two bundled unstack data packs.
 * registerBuiltinResourcePacks only adds a listener to the mod's own event bus, so the packs are
 * only added when the game later fires AddPackFindersEvent. Both methods stop early when
 * ModList.get() is null: the version is then null and nothing is registered.
 */
package codx.onedimension.neoforge;

import codx.onedimension.OneDimensionMod;
import codx.onedimension.platform.IPlatformHelper;
import codx.onedimension.util.BundledPacks;
import codx.onedimension.util.Registers;

import net.minecraft.SharedConstants;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.AddPackFindersEvent;

public class NeoForgePlatformHelper implements IPlatformHelper {
    @Override
    public String getModVersion() {
        ModList mods = ModList.get();
        // A null ModList and a missing container both give null, which Services reads as another
        // loader's helper.
        return mods == null ? null : mods.getModContainerById(OneDimensionMod.MOD_ID)
                .map(container -> container.getModInfo().getVersion().toString())
                .orElse(null);
    }

    @Override
    public String getMinecraftVersion() {
        return SharedConstants.getCurrentVersion().name();
    }

    @Override
    public void registerBuiltinResourcePacks() {
        ModList mods = ModList.get();
        if (mods == null) return;
        // The packs are offered in the pack list, not switched on.
        mods.getModContainerById(OneDimensionMod.MOD_ID).map(ModContainer::getEventBus).ifPresent(bus ->
                bus.addListener((AddPackFindersEvent event) -> {
                    // The event fires once for each pack type, and only the server-data scan gets
                    // these packs.
                    if (event.getPackType() != PackType.SERVER_DATA) return;
                    offer(event, Registers.UNSTACK_NETHER_ID);
                    offer(event, Registers.UNSTACK_END_ID);
                }));
    }

    private static void offer(AddPackFindersEvent event, Identifier pack) {
        // For an id with path p, the pack is read from resourcepacks/p in the id's namespace. Its
        // title comes from the lang key pack.onedimension.p, and it is placed at the top of the
        // list.
        event.addPackFinders(Identifier.fromNamespaceAndPath(pack.getNamespace(), "resourcepacks/" + pack.getPath()),
                PackType.SERVER_DATA, BundledPacks.title(pack.getPath()), PackSource.BUILT_IN, false, Pack.Position.TOP);
    }
}
