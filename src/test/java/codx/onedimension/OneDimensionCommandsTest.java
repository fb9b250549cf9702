/*
 * Drives the onedimension command tree on servers that have the mod's commands registered. It
 * checks feedback text, saved config, argument errors and who may run the commands. run builds a
 * source with the given entity and permission level, prefixes each command with "onedimension" and
 * joins the collected messages by newlines, so an empty string means no message. server() loads
 * the mod before building each server, so each test starts from a server of its own.
 */
package codx.onedimension;

import static org.junit.jupiter.api.Assertions.*;

import codx.codxlib.api.ui.menu.CodxMenu;

import host.ModLoading;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class OneDimensionCommandsTest {
    private static MinecraftServer server(boolean singleplayer) {
        TestWorld.loadMod();
        MinecraftServer server = new MinecraftServer(singleplayer);
        ModLoading.fabricCommands(server.getCommands().getDispatcher(), new RegistryAccess());
        return server;
    }

    private static String run(MinecraftServer server, Entity entity, int op, String command) {
        CommandSourceStack source = new CommandSourceStack(server, entity, PermissionSet.forLevel(op), "p");
        server.getCommands().performPrefixedCommand(source, "onedimension " + command);
        return String.join("\n", source.messages());
    }

    private static String say(String text) {
        return "[feedback] [OneDimension] " + text;
    }

    @Test
    void settersSaveWithFeedbackAndStatusPrintsFlags() {
        MinecraftServer server = server(false);
        assertEquals(say("Void escalating damage disabled"), run(server, null, 4, "voidgate damage false"));
        assertEquals(say("Safe descent from the End disabled — the void band is now lethal in both directions"),
                run(server, null, 4, "voidgate fallsafe false"));
        assertEquals(say("World wrap (Nether floor → falling in from y2000, all game modes) enabled"),
                run(server, null, 4, "worldwrap true"));
        // status reflects the three setters just run: damage and safe descent off, death band
        // still on, wrap on. The death band is turned off only after this.
        assertEquals(say("Void gate — escalating damage: false, instant-death band: true, safe descent from the End: false"
                + " | world wrap (all game modes): true"), run(server, null, 4, "voidgate status"));
        assertEquals(say("Void instant-death band disabled"), run(server, null, 4, "voidgate deathband false"));
        // Re-reading the file shows the setters saved to disk and did not only change memory.
        OneDimensionConfig.init();
        assertFalse(OneDimensionConfig.voidDamageEnabled() || OneDimensionConfig.voidDeathBandEnabled()
                || OneDimensionConfig.voidFallFromEndSafe());
        assertTrue(OneDimensionConfig.worldWrapEnabled());
    }

    @Test
    void badBoolIsSyntaxErrorAndChangesNothing() {
        boolean before = OneDimensionConfig.voidDamageEnabled();
        // "maybe" fails while the command is parsed, so the setter never runs and the flag keeps
        // its earlier value.
        assertTrue(run(server(false), null, 4, "voidgate damage maybe").startsWith("[error] Invalid bool"));
        assertEquals(before, OneDimensionConfig.voidDamageEnabled());
    }

    @Test
    void menuNeedsPlayer() {
        MinecraftServer server = server(false);
        ServerPlayer player = TestWorld.player(TestWorld.stacked(server), 0, 100, 0);
        player.setPermissionLevel(2);
        // A source with no entity is refused. A level-2 player gets no chat message and an open
        // menu.
        assertEquals("[error] [OneDimension] The menu can only be opened by a player.", run(server, null, 4, "menu"));
        assertEquals("", run(server, player, 2, "menu"));
        assertNotNull(CodxMenu.openMenu(player));
    }

    @Test
    void onlyGamemastersExceptUnpublishedSingleplayerHost() {
        MinecraftServer dedicated = server(false);
        MinecraftServer published = server(true);
        published.setPublished(true);
        // Level 1 is refused both on a dedicated server and on a singleplayer server published to
        // LAN, and the command reads as unknown there. Level 2 passes on the dedicated server, and
        // level 0 passes on an unpublished singleplayer server.
        assertEquals("[error] Unknown or incomplete command", run(dedicated, null, 1, "voidgate status"));
        assertEquals("[error] Unknown or incomplete command", run(published, null, 1, "voidgate status"));
        assertTrue(run(dedicated, null, 2, "voidgate status").startsWith("[feedback]"));
        assertTrue(run(server(true), null, 0, "voidgate status").startsWith("[feedback]"));
    }
}
