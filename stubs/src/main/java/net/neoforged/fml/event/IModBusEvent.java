// Stand-in for NeoForge FML's net.neoforged.fml.event.IModBusEvent (plain marker).
package net.neoforged.fml.event;

/** Marks events posted on a mod's own event bus rather than NeoForge.EVENT_BUS. */
public interface IModBusEvent {
}
