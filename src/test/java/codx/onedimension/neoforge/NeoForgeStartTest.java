/*
 * Checks what NeoForge start-up leaves behind. ModLoading.neoForge() must register the stacked
 * generator's codec under Registers.STACKED_GENERATOR_ID, write config/onedimension.json into the
 * directory from TestWorld.gameDir(), and offer the two built-in unstack packs in the listed
 * order. Commands are then registered on a new server's dispatcher, and the void gate status
 * command has to answer with feedback.
 */
package codx.onedimension.neoforge;

import static org.junit.jupiter.api.Assertions.*;

import codx.onedimension.TestWorld;
import codx.onedimension.util.Registers;
import codx.onedimension.worldgen.StackedChunkGenerator;

import host.ModLoading;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class NeoForgeStartTest {
    @Test
    void modBusRegistersCodecOncePacksAndCommand() throws Exception {
        Path dir = TestWorld.gameDir();
        ModLoading.neoForge();
        assertEquals(Registers.STACKED_GENERATOR_ID, BuiltInRegistries.CHUNK_GENERATOR.getKey(StackedChunkGenerator.CODEC));
        assertTrue(Files.exists(dir.resolve("config/onedimension.json")));
        assertEquals(List.of("onedimension:resourcepacks/unstack_the_nether — Unstack the Nether (built-in)",
                "onedimension:resourcepacks/unstack_the_end — Unstack the End (built-in)"), ModLoading.offeredPacks);
        MinecraftServer server = new MinecraftServer(false);
        // The commands go onto this server's own dispatcher, so the command run below is resolved
        // through the same registration.
        ModLoading.neoForgeCommands(server.getCommands().getDispatcher(), new RegistryAccess());
        CommandSourceStack source = server.createCommandSourceStack();
        server.getCommands().performPrefixedCommand(source, "onedimension voidgate status");
        // Only the prefix is checked, so the status wording after "Void gate" can change without
        // failing the test.
        assertTrue(source.messages().get(0).startsWith("[feedback] [OneDimension] Void gate"));
    }
}
