// Stand-in for the maker's library codx.codxlib.api.JsonConfig (written from One Dimension's calls only).
package codx.codxlib.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import org.slf4j.LoggerFactory;

/**
 * Settings in <game dir>/config/<modid>.json (game dir: property "onedimension.gameDir", default "."). A missing
 * file is written with the defaults; keys missing from the file take their defaults and the completed file is
 * written back; a malformed file gives the defaults with a warning and is left until the next save().
 */
public final class JsonConfig<T> {
    private final Path path;
    private final Gson gson;
    private final Class<T> type;
    private T value;

    private JsonConfig(Path path, Gson gson, Class<T> type, T value) {
        this.path = path;
        this.gson = gson;
        this.type = type;
        this.value = value;
    }

    public static <T> JsonConfig<T> forMod(String modId, Class<T> type, Supplier<T> defaults) {
        Path path = Path.of(System.getProperty("onedimension.gameDir", "."), "config", modId + ".json");
        // Reading starts from a defaults object, so keys the file lacks keep their defaults.
        Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping()
                .registerTypeAdapter(type, (InstanceCreator<T>) t -> defaults.get()).create();
        JsonConfig<T> config = new JsonConfig<>(path, gson, type, defaults.get());
        if (!Files.exists(path)) {
            config.save();
            return config;
        }
        try {
            JsonElement file = JsonParser.parseString(Files.readString(path));
            if (!file.isJsonObject()) throw new JsonParseException("the top level is not a JSON object");
            config.value = gson.fromJson(file, type);
            if (!gson.toJsonTree(config.value, type).equals(file)) config.save();
        } catch (IOException | RuntimeException e) {
            LoggerFactory.getLogger("CodxLib").warn("Could not read config {} ({}); using the defaults", path, e.getMessage());
        }
        return config;
    }

    public T get() {
        return value;
    }

    public synchronized void save() {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(value, type) + System.lineSeparator());
        } catch (IOException e) {
            LoggerFactory.getLogger("CodxLib").warn("Could not write config {}: {}", path, e.toString());
        }
    }
}
