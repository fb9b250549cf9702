// Stand-in for NeoForge FML's net.neoforged.fml.ModContainer (plain: a loaded mod and its own
// event bus).
package net.neoforged.fml;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforgespi.language.IModInfo;

/** A loaded mod with its mod event bus (which only takes IModBusEvent events). */
public class ModContainer {
    private final IModInfo modInfo;
    private final IEventBus eventBus;

    public ModContainer(IModInfo modInfo, IEventBus eventBus) {
        this.modInfo = modInfo;
        this.eventBus = eventBus;
    }

    /** A container with a fresh mod bus. */
    public ModContainer(IModInfo modInfo) {
        this(modInfo, BusBuilder.builder().markerType(IModBusEvent.class).build());
    }

    public String getModId() {
        return modInfo.getModId();
    }

    public IModInfo getModInfo() {
        return modInfo;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    @Override
    public String toString() {
        return "ModContainer[" + modInfo + "]";
    }
}
