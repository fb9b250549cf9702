// Stand-in for Minecraft's create-world screen state (plain: the normal world-type list and the selected type).
package net.minecraft.client.gui.screens.worldselection;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public class WorldCreationUiState {
    public record WorldTypeEntry(ResourceKey<WorldPreset> preset) {
    }

    private final List<WorldTypeEntry> normalPresetList = new ArrayList<>();
    private WorldTypeEntry worldType;

    public WorldCreationUiState() {
        updatePresetLists();
    }

    /** The normal list: the game's default type, then every preset the world_preset tag "normal" names. */
    private void updatePresetLists() {
        normalPresetList.clear();
        normalPresetList.add(entry("minecraft:normal"));
        try {
            // Every classpath copy of the tag file is appended in classpath order; unlike
            // Minecraft's tag loading, "replace" is ignored and duplicates are kept, so
            // minecraft:normal appears twice if a file lists it.
            for (URL url : Collections.list(WorldCreationUiState.class.getClassLoader()
                    .getResources("data/minecraft/tags/worldgen/world_preset/normal.json"))) {
                try (InputStream in = url.openStream()) {
                    for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                            .getAsJsonObject().getAsJsonArray("values")) {
                        normalPresetList.add(entry(value.getAsString()));
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        worldType = normalPresetList.get(0);
    }

    private static WorldTypeEntry entry(String id) {
        return new WorldTypeEntry(ResourceKey.create(Registries.WORLD_PRESET, Identifier.parse(id)));
    }

    public List<WorldTypeEntry> getNormalPresetList() {
        return normalPresetList;
    }

    public WorldTypeEntry getWorldType() {
        return worldType;
    }

    public void setWorldType(WorldTypeEntry worldType) {
        this.worldType = worldType;
    }
}
