// Stand-in for NeoForge FML's net.neoforged.fml.event.IModBusEvent (plain marker of mod-bus events).
package net.neoforged.fml.event;

public interface IModBusEvent {
}
