/*
 * Checks the Fabric entry points in a fresh game directory. The initializer registers the stacked
 * generator codec, writes the default config, registers update-check info and band sync, offers
 * two packs and adds a command. The Mod Menu entry builds the config screen, and every mixin
 * applies. Loading under the "modmenu" entry keeps the returned objects for the Mod Menu test.
 */
package codx.onedimension.fabric;

import static org.junit.jupiter.api.Assertions.*;

import codx.codxlib.api.ModInfo;
import codx.codxlib.api.UpdateChecker;
import codx.onedimension.TestWorld;
import codx.onedimension.client.OneDimensionConfigScreen;
import codx.onedimension.network.BandSync;
import codx.onedimension.util.Registers;
import codx.onedimension.worldgen.StackedChunkGenerator;

import com.terraformersmc.modmenu.api.ModMenuApi;
import host.MixinAgent;
import host.ModLoading;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricStartTest {
    private static Path dir;
    private static List<Object> menus;

    @BeforeAll
    static void load() throws Exception {
        dir = TestWorld.gameDir();
        menus = ModLoading.fabric("modmenu");
    }

    @Test
    void onInitializeRegistersCodecConfigPacksAndCommand() throws Exception {
        assertEquals(Registers.STACKED_GENERATOR_ID, BuiltInRegistries.CHUNK_GENERATOR.getKey(StackedChunkGenerator.CODEC));
        // Loading writes the default config file, with void damage on.
        assertTrue(Files.readString(dir.resolve("config/onedimension.json")).contains("\"voidDamageEnabled\": true"));
        assertEquals(List.of(ModInfo.of("onedimension", "onedimension", "1.0.0")), UpdateChecker.registered());
        // A second register throws, which shows that loading already registered band sync.
        assertThrows(IllegalStateException.class, BandSync::register, "already registered");
        assertEquals(List.of("onedimension:unstack_the_nether — Unstack the Nether (NORMAL)",
                "onedimension:unstack_the_end — Unstack the End (NORMAL)"), ModLoading.offeredPacks);
        MinecraftServer server = new MinecraftServer(false);
        // The commands are registered on a new server's dispatcher, and the status command's first
        // message carries the Void gate prefix.
        ModLoading.fabricCommands(server.getCommands().getDispatcher(), new RegistryAccess());
        CommandSourceStack source = server.createCommandSourceStack();
        server.getCommands().performPrefixedCommand(source, "onedimension voidgate status");
        assertTrue(source.messages().get(0).startsWith("[feedback] [OneDimension] Void gate"));
    }

    @Test
    void modMenuBuildsConfigScreenOverParent() {
        Screen parent = new Screen(Component.literal("Mods"));
        // The first returned object is the Mod Menu entry, and onClose returns to the parent it
        // was given.
        Screen screen = ((ModMenuApi) menus.get(0)).getModConfigScreenFactory().create(parent);
        assertTrue(screen instanceof OneDimensionConfigScreen);
        Minecraft.getInstance().setScreenAndShow(screen);
        screen.onClose();
        assertSame(parent, Minecraft.getInstance().screen);
    }

    @Test
    void everyRegisteredMixinApplies() {
        // An empty list means that no mixin failed to apply.
        assertEquals(List.of(), MixinAgent.auditAll());
    }
}
