// Stand-in for NeoForge's net.neoforged.neoforge.common.NeoForge (plain: the game event bus).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

/** Holds the game event bus (a real bus; mod-bus events are refused on it). */
public final class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder()
            .classChecker(type -> {
                if (IModBusEvent.class.isAssignableFrom(type)) {
                    throw new IllegalArgumentException(type.getSimpleName()
                            + " is a mod bus event and cannot be used on the game event bus");
                }
            })
            .build();

    private NeoForge() {
    }
}
