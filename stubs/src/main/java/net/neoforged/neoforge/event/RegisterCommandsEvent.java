// Stand-in for NeoForge's net.neoforged.neoforge.event.RegisterCommandsEvent (plain; a real bus
// event posted on NeoForge.EVENT_BUS).
package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.Event;

/** Fired when the server builds its command tree. */
public class RegisterCommandsEvent extends Event {
    private final CommandDispatcher<CommandSourceStack> dispatcher;
    private final Commands.CommandSelection environment;
    private final CommandBuildContext context;

    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher,
                                 Commands.CommandSelection environment, CommandBuildContext context) {
        this.dispatcher = dispatcher;
        this.environment = environment;
        this.context = context;
    }

    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) {
        this(dispatcher, null, null);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    /** May be null when the host did not say. */
    public Commands.CommandSelection getCommandSelection() {
        return environment;
    }

    /** May be null when the host did not say. */
    public CommandBuildContext getBuildContext() {
        return context;
    }
}
