// Stand-in for NeoForge's net.neoforged.neoforge.event.AddPackFindersEvent (plain; a real bus event
// posted on the mod bus; the offered packs are recorded so the host can list them).
package net.neoforged.neoforge.event;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired once per pack type so mods can offer their bundled packs. */
public class AddPackFindersEvent extends Event implements IModBusEvent {
    private final PackType packType;
    private final List<OfferedPack> offeredPacks = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    public PackType getPackType() {
        return packType;
    }

    /**
     * Offers the pack at packLocation (namespace = mod id, path = folder inside the mod, e.g.
     * resourcepacks/unstack_the_nether). Offers for another pack type than this event's are
     * ignored, as in NeoForge.
     */
    public void addPackFinders(Identifier packLocation, PackType packType, Component packName, PackSource packSource,
                               boolean alwaysActive, Pack.Position position) {
        if (packType != this.packType) {
            return;
        }
        boolean found = packExists(packLocation.getPath());
        offeredPacks.add(new OfferedPack(packLocation, packType, packName, packSource, alwaysActive, position, found));
    }

    /** Host side: the packs offered on this event, in order. */
    public List<OfferedPack> getOfferedPacks() {
        return Collections.unmodifiableList(offeredPacks);
    }

    private static boolean packExists(String dir) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = AddPackFindersEvent.class.getClassLoader();
        }
        URL url = loader.getResource(dir + "/pack.mcmeta");
        return url != null;
    }

    /** One offered pack; found tells whether its pack.mcmeta is on the classpath. */
    public record OfferedPack(Identifier packLocation, PackType packType, Component packName, PackSource packSource,
                              boolean alwaysActive, Pack.Position position, boolean found) {
    }
}
