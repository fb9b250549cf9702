// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader (plain: the mod lookups One
// Dimension uses, plus addMod for the stand-in host that reads fabric.mod.json).
package net.fabricmc.loader.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

/** The loader: which mods are loaded and where the game directory is. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Host side: makes a loaded mod known (replacing one with the same id). */
    public synchronized void addMod(ModContainer container) {
        mods.put(container.getMetadata().getId(), container);
    }

    /** Host side: makes a loaded mod known from its fabric.mod.json id, name and version. */
    public ModContainer addMod(String id, String name, String version) {
        Version v = () -> version;
        ModMetadata metadata = new ModMetadata() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public Version getVersion() {
                return v;
            }
        };
        ModContainer container = () -> metadata;
        addMod(container);
        return container;
    }

    /** Host side: forgets every loaded mod. */
    public synchronized void clearMods() {
        mods.clear();
    }

    public synchronized Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public synchronized Collection<ModContainer> getAllMods() {
        return Collections.unmodifiableList(new ArrayList<>(mods.values()));
    }

    public synchronized boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    /** The system property "onedimension.gameDir", or the working directory. */
    public Path getGameDir() {
        return Path.of(System.getProperty("onedimension.gameDir", System.getProperty("user.dir"))).toAbsolutePath();
    }

    /** getGameDir()/config, created if missing. */
    public Path getConfigDir() {
        Path dir = getGameDir().resolve("config");
        try {
            Files.createDirectories(dir);
        } catch (IOException ignored) {
            // The caller finds out when it writes its file.
        }
        return dir;
    }
}
