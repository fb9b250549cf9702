// Stand-in for Minecraft's net.minecraft.commands.CommandBuildContext (plain: only what the loader
// stand-ins hand to command registration).
package net.minecraft.commands;

import net.minecraft.core.RegistryAccess;

/** The registries commands may look things up in while they are built. */
public final class CommandBuildContext {
    private final RegistryAccess registryAccess;

    public CommandBuildContext(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    /** The registries (may be null when the host has none to give). */
    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
