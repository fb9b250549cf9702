// Stand-in for NeoForge's net.neoforged.neoforge.event.AddPackFindersEvent (plain; a real bus event posted on the
// mod bus; the offered packs are recorded so the host can list them).
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddPackFindersEvent extends Event implements IModBusEvent {
    private final PackType packType;
    private final List<OfferedPack> offeredPacks = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    public PackType getPackType() {
        return packType;
    }

    /** Offers the pack in folder packLocation's path of mod packLocation's namespace; other pack types are ignored. */
    public void addPackFinders(Identifier packLocation, PackType packType, Component packName, PackSource packSource,
                               boolean alwaysActive, Pack.Position position) {
        if (packType == this.packType) offeredPacks.add(new OfferedPack(packLocation, packName, packSource, alwaysActive));
    }

    /** Host side: the packs offered on this event. */
    public List<OfferedPack> getOfferedPacks() {
        return offeredPacks;
    }

    public record OfferedPack(Identifier packLocation, Component packName, PackSource packSource, boolean alwaysActive) {
    }
}
