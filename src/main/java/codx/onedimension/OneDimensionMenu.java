/*
 * Builds the three-row One Dimension admin menu through CodxMenu. It holds one info item and four
 * toggles, and each toggle is bound to a getter and setter pair of OneDimensionConfig. A click
 * therefore reads and saves the same settings that the /onedimension voidgate and worldwrap
 * commands change. Lore lines use § formatting codes for colour and bold.
 */
package codx.onedimension;

import codx.codxlib.api.ui.menu.CodxMenu;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.item.Items;

public final class OneDimensionMenu {
    private OneDimensionMenu() {
    }

    /**
     * The numbers passed to info and toggle are slot indices. The lore text is descriptive only,
     * and the heights it mentions are not checked or applied here.
     */
    public static void open(ServerPlayer player) {
        CodxMenu.simple("§5§lOne Dimension")
                .rows(3)
                .canUse(OneDimensionMenu::canUse)
                .layout(setup -> setup
                        .info(4, Items.END_CRYSTAL, "§5§lVoid Gate Hazards", new String[]{
                                "§7The deadly band between the",
                                "§7Overworld and the End.",
                                "§8Lifts once the dragon is defeated."})
                        .toggle(11, Items.MAGMA_BLOCK, "Escalating Void Damage",
                                OneDimensionConfig::voidDamageEnabled, OneDimensionConfig::setVoidDamageEnabled,
                                new String[]{"§7Rising damage from y420 upward."})
                        .toggle(15, Items.WITHER_SKELETON_SKULL, "Instant-Death Band",
                                OneDimensionConfig::voidDeathBandEnabled, OneDimensionConfig::setVoidDeathBandEnabled,
                                new String[]{"§7Unavoidable kill at y750–850."})
                        .toggle(13, Items.FEATHER, "Safe Descent From The End",
                                OneDimensionConfig::voidFallFromEndSafe, OneDimensionConfig::setVoidFallFromEndSafe,
                                new String[]{
                                "§7Jump off the End and fall home",
                                "§7unharmed — the hazards above",
                                "§7only stop you climbing up.",
                                "§8Off = the band is lethal both ways."})
                        .toggle(22, Items.ENDER_PEARL, "World Wrap",
                                OneDimensionConfig::worldWrapEnabled, OneDimensionConfig::setWorldWrapEnabled,
                                new String[]{
                                "§7Fall below the world floor — the",
                                "§7obsidian under the Nether — and you",
                                "§7drop back in from high above.",
                                "§8Every game mode wraps.",
                                "§8Mind the void gate on the way down."})
                )
                .open(player);
    }

    /**
     * Mirrors OneDimensionCommands.mayAdminister, so the menu and the command accept the same
     * users. The check is handed to CodxMenu through canUse.
     */
    private static boolean canUse(ServerPlayer player) {
        // Free in an unpublished singleplayer world; otherwise op-only.
        MinecraftServer server = player.level().getServer();
        if (server != null && server.isSingleplayer() && !server.isPublished()) return true;
        return player.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER);
    }
}
