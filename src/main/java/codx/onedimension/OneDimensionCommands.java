/*
 * Registers the admin-only /onedimension command tree and maps each leaf to a handler. The menu
 * leaf opens OneDimensionMenu and the status leaf only reports values. Each other handler writes
 * one flag through OneDimensionConfig and then reports the new value; those setters change the
 * in-memory settings and save the JSON file only once init has loaded it. Handlers return 1 on
 * success and 0 on failure, which Brigadier passes back as the command result.
 */
package codx.onedimension;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class OneDimensionCommands {
    private OneDimensionCommands() {
    }

    /**
     * The requires check sits on the root literal, so a source that fails it cannot run any
     * subcommand. The four toggles all take a bool argument named enabled.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("onedimension")
                .requires(OneDimensionCommands::mayAdminister)
                .then(Commands.literal("menu")
                        .executes(ctx -> openMenu(ctx.getSource())))
                // Void-gate toggles.
                .then(Commands.literal("voidgate")
                        .then(Commands.literal("status")
                                .executes(ctx -> status(ctx.getSource())))
                        .then(Commands.literal("damage")
                                .then(Commands.argument("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> setDamage(ctx.getSource(), BoolArgumentType.getBool(ctx, "enabled")))))
                        .then(Commands.literal("deathband")
                                .then(Commands.argument("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> setDeathBand(ctx.getSource(), BoolArgumentType.getBool(ctx, "enabled")))))
                        .then(Commands.literal("fallsafe")
                                .then(Commands.argument("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> setFallSafe(ctx.getSource(), BoolArgumentType.getBool(ctx, "enabled"))))))
                .then(Commands.literal("worldwrap")
                        .then(Commands.argument("enabled", BoolArgumentType.bool())
                                .executes(ctx -> setWorldWrap(ctx.getSource(), BoolArgumentType.getBool(ctx, "enabled"))))));
    }

    /**
     * Any source may administer an unpublished singleplayer world, one not opened to LAN;
     * otherwise permission level gamemasters is needed. OneDimensionMenu.canUse applies the same
     * rule to the menu.
     */
    private static boolean mayAdminister(CommandSourceStack source) {
        MinecraftServer server = source.getServer();
        if (server != null && server.isSingleplayer() && !server.isPublished()) return true;
        return Commands.hasPermission(Commands.LEVEL_GAMEMASTERS).test(source);
    }

    private static int openMenu(CommandSourceStack source) {
        // A source whose entity is not a ServerPlayer, such as the server console, gets a failure
        // message and 0.
        if (source.getEntity() instanceof ServerPlayer player) {
            OneDimensionMenu.open(player);
            return 1;
        }
        source.sendFailure(Component.literal("[OneDimension] The menu can only be opened by a player."));
        return 0;
    }

    private static int status(CommandSourceStack source) {
        // The message is built in a supplier, and the false flag keeps this read-only report from
        // being broadcast to other operators.
        source.sendSuccess(() -> Component.literal(
                "[OneDimension] Void gate — escalating damage: " + OneDimensionConfig.voidDamageEnabled()
                        + ", instant-death band: " + OneDimensionConfig.voidDeathBandEnabled()
                        + ", safe descent from the End: " + OneDimensionConfig.voidFallFromEndSafe()
                        + " | world wrap (all game modes): " + OneDimensionConfig.worldWrapEnabled()), false);
        return 1;
    }

    private static int setDamage(CommandSourceStack source, boolean enabled) {
        OneDimensionConfig.setVoidDamageEnabled(enabled);
        // Passing true broadcasts the change to other operators, unlike the status report.
        source.sendSuccess(
                () -> Component.literal("[OneDimension] Void escalating damage " + (enabled ? "enabled" : "disabled")),
                true);
        return 1;
    }

    private static int setDeathBand(CommandSourceStack source, boolean enabled) {
        OneDimensionConfig.setVoidDeathBandEnabled(enabled);
        source.sendSuccess(
                () -> Component.literal("[OneDimension] Void instant-death band " + (enabled ? "enabled" : "disabled")),
                true);
        return 1;
    }

    private static int setFallSafe(CommandSourceStack source, boolean enabled) {
        OneDimensionConfig.setVoidFallFromEndSafe(enabled);
        // Turning the setting off appends a warning that the band now kills in both directions.
        source.sendSuccess(() -> Component.literal("[OneDimension] Safe descent from the End "
                + (enabled ? "enabled" : "disabled")
                + (enabled ? "" : " — the void band is now lethal in both directions")), true);
        return 1;
    }

    private static int setWorldWrap(CommandSourceStack source, boolean enabled) {
        OneDimensionConfig.setWorldWrapEnabled(enabled);
        source.sendSuccess(() -> Component.literal("[OneDimension] World wrap (Nether floor → falling in from y2000, all game modes) "
                + (enabled ? "enabled" : "disabled")), true);
        return 1;
    }
}
