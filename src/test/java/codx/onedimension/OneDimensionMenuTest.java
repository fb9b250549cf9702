/*
 * Tests the settings menu that OneDimensionMenu opens for a player in a stacked level: its title,
 * layout, the toggle slots and their saved effect, and who may open it. player() opens the menu as
 * a side effect. CodxMenu.openMenu then returns what that player has open, or null when the open
 * was refused.
 */
package codx.onedimension;

import static org.junit.jupiter.api.Assertions.*;

import codx.codxlib.api.ui.menu.CodxMenu;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class OneDimensionMenuTest {
    private static ServerPlayer player(MinecraftServer server, int op) {
        ServerPlayer player = TestWorld.player(TestWorld.stacked(server), 0, 100, 0);
        player.setPermissionLevel(op);
        OneDimensionMenu.open(player);
        return player;
    }

    @Test
    void chestShowsTogglesAndClickFlipsAndSaves() {
        CodxMenu.OpenMenu menu = CodxMenu.openMenu(player(new MinecraftServer(false), 2));
        // Formatting codes, a section sign plus one character, are stripped before the title is
        // compared.
        assertEquals("One Dimension", menu.title().replaceAll("§.", ""));
        assertEquals(3, menu.rows());
        // Slot 4 holds a non-toggle item. Each of the other four maps to one config flag below.
        assertEquals(List.of(4, 11, 13, 15, 22), List.copyOf(menu.slots().keySet()));
        assertFalse(menu.slots().get(4).isToggle());
        Map<Integer, BooleanSupplier> flags = Map.of(11, OneDimensionConfig::voidDamageEnabled,
                15, OneDimensionConfig::voidDeathBandEnabled, 13, OneDimensionConfig::voidFallFromEndSafe,
                22, OneDimensionConfig::worldWrapEnabled);
        // Each click must be handled, flip its flag and refresh the lore to the new state, so a
        // flag that was on shows OFF afterwards.
        flags.forEach((slot, flag) -> {
            boolean was = flag.getAsBoolean();
            assertTrue(menu.click(slot));
            assertEquals(!was, flag.getAsBoolean());
            assertTrue(menu.slots().get(slot).shownLore().contains(was ? "§7State: §cOFF" : "§7State: §aON"));
        });
        // Reloading the file shows the clicks were saved and not only applied in memory.
        OneDimensionConfig.init();
        assertFalse(OneDimensionConfig.voidDamageEnabled() || OneDimensionConfig.voidDeathBandEnabled()
                || OneDimensionConfig.voidFallFromEndSafe());
        assertTrue(OneDimensionConfig.worldWrapEnabled());
    }

    @Test
    void onlyGamemastersExceptUnpublishedSingleplayerHost() {
        MinecraftServer published = new MinecraftServer(true);
        published.setPublished(true);
        // The same rules as the command: level 1 is refused on dedicated and published servers,
        // and level 0 is enough on an unpublished singleplayer host.
        assertNull(CodxMenu.openMenu(player(new MinecraftServer(false), 1)));
        assertNull(CodxMenu.openMenu(player(published, 1)));
        assertTrue(CodxMenu.openMenu(player(new MinecraftServer(true), 0)) != null);
    }
}
