// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader (plain: the mod lookup One Dimension uses, the
// config dir, and addMod for the host that reads fabric.mod.json).
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, ModContainer> mods = new HashMap<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Host side: makes a loaded mod known (the name is not kept). */
    public void addMod(String id, String name, String version) {
        Version v = () -> version;
        ModMetadata metadata = () -> v;
        mods.put(id, () -> metadata);
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    /** <system property onedimension.gameDir or the working dir>/config, created if missing. */
    public Path getConfigDir() {
        try {
            Path gameDir = Path.of(System.getProperty("onedimension.gameDir", "")).toAbsolutePath();
            return Files.createDirectories(gameDir.resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
