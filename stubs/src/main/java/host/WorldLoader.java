// Stand-in for the game's world loading: the selected world preset, the enabled data packs' dimensions, dimension
// types and dimension tags, the baked dimensions and one ServerLevel per stem, with the initial spawn.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.Lifecycle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraft.world.level.storage.PrimaryLevelData;

public final class WorldLoader {
    private WorldLoader() {
    }

    /** Creates the levels of a new world of the given preset, with the named bundled packs (resourcepacks/NAME) on. */
    public static List<ServerLevel> load(MinecraftServer server, String presetId, long seed, List<String> packs) {
        Identifier preset = Identifier.parse(presetId);
        JsonElement presetJson = readJson("data/" + preset.getNamespace() + "/worldgen/world_preset/" + preset.getPath() + ".json");
        WorldDimensions dimensions = WorldPreset.CODEC.parse(JsonOps.INSTANCE, presetJson).getOrThrow().createWorldDimensions();
        return create(server, dimensions, seed, packs);
    }

    /** Bakes the world's dimensions with the packs' stems and creates a level per baked stem. */
    public static List<ServerLevel> create(MinecraftServer server, WorldDimensions dimensions, long seed, List<String> packs) {
        MappedRegistry<LevelStem> packStems = new MappedRegistry<>(Registries.LEVEL_STEM, Lifecycle.stable());
        Map<Identifier, DimensionType> typeOverrides = new HashMap<>();
        Map<Identifier, List<Holder<LevelStem>>> tags = new LinkedHashMap<>();
        for (String pack : packs) {
            Map<String, JsonElement> data = packData(pack);
            for (Map.Entry<String, JsonElement> file : data.entrySet()) {
                String[] parts = file.getKey().split("/", 3); // namespace, kind, rest
                Identifier id = Identifier.fromNamespaceAndPath(parts[0], parts[2].substring(0, parts[2].length() - ".json".length()));
                if (parts[1].equals("dimension")) {
                    LevelStem stem = LevelStem.CODEC.parse(JsonOps.INSTANCE, file.getValue()).getOrThrow();
                    packStems.register(ResourceKey.create(Registries.LEVEL_STEM, id), stem, RegistrationInfo.BUILT_IN);
                } else if (parts[1].equals("dimension_type")) {
                    typeOverrides.put(id, DimensionType.DIRECT_CODEC.parse(JsonOps.INSTANCE, file.getValue()).getOrThrow());
                }
            }
            // Tags last, so they can name the stems of every file of the pack.
            for (Map.Entry<String, JsonElement> file : data.entrySet()) {
                String[] parts = file.getKey().split("/", 3);
                if (!parts[1].equals("tags") || !parts[2].startsWith("dimension/")) continue;
                String path = parts[2].substring("dimension/".length(), parts[2].length() - ".json".length());
                List<Holder<LevelStem>> members = tags.computeIfAbsent(Identifier.fromNamespaceAndPath(parts[0], path), k -> new ArrayList<>());
                // Each entry must be a plain id of a stem already registered from the packs read
                // so far. Ids that are not found are dropped silently, and tag references,
                // optional-entry objects and the replace flag are not handled. The game's tag
                // loader resolves all of these and reports required entries that are missing.
                for (JsonElement value : file.getValue().getAsJsonObject().getAsJsonArray("values")) {
                    packStems.get(ResourceKey.create(Registries.LEVEL_STEM, Identifier.parse(value.getAsString()))).ifPresent(members::add);
                }
            }
        }
        tags.forEach((id, members) -> packStems.bindTag(TagKey.create(Registries.LEVEL_STEM, id), members));

        Registry<LevelStem> baked = dimensions.bake(packStems.freeze()).dimensions();
        RegistryAccess access = new RegistryAccess(BuiltinDimensionTypes.registry(),
                new MappedRegistry<NormalNoise.NoiseParameters>(Registries.NOISE, Lifecycle.stable()), baked);
        List<ServerLevel> levels = new ArrayList<>();
        for (ResourceKey<LevelStem> key : baked.registryKeySet()) {
            LevelStem stem = baked.getValue(key);
            // An enabled pack's dimension type replaces the one of the same id.
            if (stem.type() instanceof Holder.Reference<DimensionType> type && typeOverrides.containsKey(type.key().identifier())) {
                stem = new LevelStem(new Holder.Reference<>(type.key(), typeOverrides.get(type.key().identifier())), stem.generator());
            }
            levels.add(server.addLevel(new ServerLevel(server, ResourceKey.create(Registries.DIMENSION, key.identifier()), stem, access, seed)));
        }
        ServerLevel overworld = server.overworld();
        if (overworld != null) {
            PrimaryLevelData levelData = new PrimaryLevelData();
            MinecraftServer.setInitialSpawn(overworld, levelData, false, false);
            overworld.setRespawnData(levelData.getRespawnData());
        }
        return levels;
    }

    /** The JSON files under resourcepacks/PACK/data/, keyed by their path below data/. */
    private static Map<String, JsonElement> packData(String pack) {
        Map<String, JsonElement> out = new LinkedHashMap<>();
        URL mcmeta = WorldLoader.class.getClassLoader().getResource("resourcepacks/" + pack + "/pack.mcmeta");
        if (mcmeta == null) throw new IllegalArgumentException("No bundled pack " + pack);
        try {
            Path data = path(mcmeta.toURI()).getParent().resolve("data");
            if (!Files.isDirectory(data)) return out;
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        out.put(data.relativize(file).toString().replace('\\', '/'), JsonParser.parseReader(reader));
                    }
                }
            }
            return out;
        } catch (Exception e) {
            throw new IllegalStateException("Could not read pack " + pack, e);
        }
    }

    /** A class path resource as a path, in the mod jar or in a directory. */
    static Path path(URI uri) throws IOException {
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.getFileSystem(uri);
            } catch (FileSystemNotFoundException e) {
                FileSystems.newFileSystem(uri, Map.of());
            }
        }
        return Path.of(uri);
    }

    static JsonElement readJson(String resource) {
        try (InputStream in = WorldLoader.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalArgumentException("Missing resource " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
