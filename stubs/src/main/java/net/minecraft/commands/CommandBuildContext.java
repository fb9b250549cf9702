// Stand-in for Minecraft's net.minecraft.commands.CommandBuildContext (plain: what the loaders hand to command
// registration; nothing reads it).
package net.minecraft.commands;

import net.minecraft.core.RegistryAccess;

public final class CommandBuildContext {
    public CommandBuildContext(RegistryAccess registryAccess) {
    }
}
