// Stand-in for the maker's library codx.codxlib.api.JsonConfig (written from One Dimension's calls only).
package codx.codxlib.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A mod's settings object kept in {@code <game dir>/config/<modid>.json} (game dir: system property
 * "onedimension.gameDir", default the working directory). Keys missing from the file take their defaults
 * and the completed file is written back; a missing file is written with the defaults; a malformed file
 * gives the defaults with a warning and is left as it is until the next {@link #save()}.
 */
public final class JsonConfig<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger("CodxLib");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping()
            .create();

    private final Path path;
    private final Class<T> type;
    private final T value;

    private JsonConfig(Path path, Class<T> type, T value) {
        this.path = path;
        this.type = type;
        this.value = value;
    }

    public static <T> JsonConfig<T> forMod(String modId, Class<T> type, Supplier<T> defaults) {
        Path path = configDir().resolve(modId + ".json");
        JsonObject defaultTree = GSON.toJsonTree(defaults.get(), type).getAsJsonObject();
        if (!Files.exists(path)) {
            JsonConfig<T> config = new JsonConfig<>(path, type, defaults.get());
            config.save();
            return config;
        }
        JsonObject fileTree;
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            if (!parsed.isJsonObject()) {
                throw new JsonParseException("the top level is not a JSON object");
            }
            fileTree = parsed.getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            LOGGER.warn("Could not read config {} ({}); using the defaults", path, e.getMessage());
            return new JsonConfig<>(path, type, defaults.get());
        }
        JsonObject merged = merge(defaultTree, fileTree);
        T value;
        try {
            value = GSON.fromJson(merged, type);
        } catch (RuntimeException e) {
            LOGGER.warn("Could not read config {} ({}); using the defaults", path, e.getMessage());
            return new JsonConfig<>(path, type, defaults.get());
        }
        JsonConfig<T> config = new JsonConfig<>(path, type, value);
        if (!merged.equals(fileTree)) {
            // Keys were missing: write them out with their defaults.
            config.save();
        }
        return config;
    }

    /** The live settings object; change it, then call {@link #save()}. */
    public T get() {
        return value;
    }

    /** Writes the settings as pretty-printed JSON. */
    public synchronized void save() {
        try {
            Files.createDirectories(path.getParent());
            Path temp = path.resolveSibling(path.getFileName() + ".tmp");
            try (Writer writer = Files.newBufferedWriter(temp, StandardCharsets.UTF_8)) {
                GSON.toJson(value, type, writer);
                writer.write(System.lineSeparator());
            }
            Files.move(temp, path, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            LOGGER.warn("Could not write config {}: {}", path, e.toString());
        }
    }

    public Path path() {
        return path;
    }

    static Path configDir() {
        return Paths.get(System.getProperty("onedimension.gameDir", ".")).resolve("config");
    }

    /** The defaults with the file's values laid over them; objects are merged key by key. */
    private static JsonObject merge(JsonObject defaults, JsonObject file) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
            JsonElement fromFile = file.get(entry.getKey());
            if (fromFile == null || (fromFile.isJsonNull() && !entry.getValue().isJsonNull())) {
                // Missing (or null where the default has a value): the default.
                out.add(entry.getKey(), entry.getValue().deepCopy());
            } else if (fromFile.isJsonObject() && entry.getValue().isJsonObject()) {
                out.add(entry.getKey(), merge(entry.getValue().getAsJsonObject(), fromFile.getAsJsonObject()));
            } else {
                out.add(entry.getKey(), fromFile.deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> entry : file.entrySet()) {
            if (!out.has(entry.getKey())) {
                out.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return out;
    }
}
