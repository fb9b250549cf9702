// Stand-in for the dedicated server's main: loads the mod as Fabric (default) or NeoForge (argument "neoforge")
// would, creates a One Dimension world, prints what the mod registered and runs console commands from standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public final class ServerMain {
    private ServerMain() {
    }

    public static void main(String[] args) throws Exception {
        MixinAgent.requireAllApplied();
        String loader = args.length > 0 ? args[0] : MixinAgent.loader();
        MinecraftServer server = new MinecraftServer(false);
        RegistryAccess access = new RegistryAccess();
        if (loader.equals("neoforge")) {
            ModLoading.neoForge();
            ModLoading.neoForgeCommands(server.getCommands().getDispatcher(), access);
        } else {
            // With "server" as the kind, the mod's server entrypoints are only constructed and
            // their onInitializeServer is never called, which Fabric Loader does call on a
            // dedicated server.
            ModLoading.fabric("server");
            ModLoading.fabricCommands(server.getCommands().getDispatcher(), access);
        }
        List<ServerLevel> levels = WorldLoader.load(server, "onedimension:one_dimension", 1234L, List.of());

        System.out.println("Loader: " + loader);
        for (ResourceKey<?> key : BuiltInRegistries.CHUNK_GENERATOR.registryKeySet()) {
            if (!key.identifier().getNamespace().equals("minecraft")) System.out.println("Chunk generator registered: " + key.identifier());
        }
        ModLoading.offeredPacks.forEach(pack -> System.out.println("Pack offered: " + pack));
        Path configDir = FabricLoader.getInstance().getConfigDir();
        try (Stream<Path> files = Files.list(configDir)) {
            files.forEach(file -> System.out.println("Config file: " + file));
        }
        for (ServerLevel level : levels) {
            System.out.println("Level " + level.dimension().identifier() + ": generator " + level.getChunkSource().getGenerator().getClass().getSimpleName()
                    + ", min_y " + level.dimensionType().minY() + ", height " + level.dimensionType().height()
                    + ", spawn " + level.getRespawnData().pos() + (level.getDragonFight() != null ? ", dragon fight at " + level.getDragonFight().origin() : ""));
        }
        System.out.println("Console ready: type commands, e.g. onedimension voidgate status");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.trim());
        }
    }
}
