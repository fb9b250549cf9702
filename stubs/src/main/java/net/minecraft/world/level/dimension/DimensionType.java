// Stand-in for Minecraft's net.minecraft.world.level.dimension.DimensionType (plain: only what One Dimension uses).
package net.minecraft.world.level.dimension;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.attribute.EnvironmentAttributeMap;

public final class DimensionType {
    /**
     * This codec reads only five fields and gives each parsed type empty attributes. Minecraft's
     * codec covers the whole type and rejects a min_y or height that is not a multiple of 16, or a
     * logical_height above height.
     */
    public static final Codec<DimensionType> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("min_y").forGetter((DimensionType t) -> t.minY),
            Codec.INT.fieldOf("height").forGetter((DimensionType t) -> t.height),
            Codec.INT.fieldOf("logical_height").forGetter((DimensionType t) -> t.logicalHeight),
            Codec.BOOL.optionalFieldOf("has_ender_dragon_fight", false).forGetter(DimensionType::hasEnderDragonFight),
            Skybox.CODEC.optionalFieldOf("skybox", Skybox.OVERWORLD).forGetter(DimensionType::skybox)
    ).apply(i, (minY, height, logicalHeight, dragonFight, skybox) ->
            new DimensionType(minY, height, logicalHeight, dragonFight, skybox, EnvironmentAttributeMap.EMPTY)));

    /** By id: built-in, else data/<ns>/dimension_type/<path>.json on the class path; written back as the id. */
    public static final Codec<Holder<DimensionType>> CODEC = Identifier.CODEC.flatXmap(DimensionType::byId,
            holder -> holder.unwrapKey().map(key -> DataResult.success(key.identifier()))
                    .orElseGet(() -> DataResult.error(() -> "An inline dimension type has no id")));

    // DimensionTypeExtentsMixin shadows these three fields.
    private final int minY;
    private final int height;
    private final int logicalHeight;
    private final boolean hasEnderDragonFight;
    private final Skybox skybox;
    private final EnvironmentAttributeMap attributes;

    public DimensionType(int minY, int height, int logicalHeight, boolean hasEnderDragonFight, Skybox skybox,
                         EnvironmentAttributeMap attributes) {
        this.minY = minY;
        this.height = height;
        this.logicalHeight = logicalHeight;
        this.hasEnderDragonFight = hasEnderDragonFight;
        this.skybox = skybox;
        this.attributes = attributes;
    }

    public int minY() {
        return minY;
    }

    public int height() {
        return height;
    }

    public int logicalHeight() {
        return logicalHeight;
    }

    public boolean hasEnderDragonFight() {
        return hasEnderDragonFight;
    }

    public Skybox skybox() {
        return skybox;
    }

    public EnvironmentAttributeMap attributes() {
        return attributes;
    }

    /**
     * Minecraft resolves this holder through the registry of the decoding ops and also accepts an
     * inline object. This stub accepts only an id, looked up in BUILT_IN and then as a class-path
     * JSON file.
     */
    private static DataResult<Holder<DimensionType>> byId(Identifier id) {
        ResourceKey<DimensionType> key = ResourceKey.create(Registries.DIMENSION_TYPE, id);
        var builtIn = BuiltinDimensionTypes.BUILT_IN.get(key);
        if (builtIn.isPresent()) return DataResult.success(builtIn.get());
        String path = "data/" + id.getNamespace() + "/dimension_type/" + id.getPath() + ".json";
        try (InputStream in = DimensionType.class.getClassLoader().getResourceAsStream(path)) {
            return DIRECT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
                    .map(type -> new Holder.Reference<>(key, type));
        } catch (Exception e) {
            return DataResult.error(() -> "Unknown dimension type " + id + ": " + e);
        }
    }

    public enum Skybox {
        NONE, OVERWORLD, END;

        public static final Codec<Skybox> CODEC = Codec.STRING.xmap(s -> valueOf(s.toUpperCase(Locale.ROOT)),
                s -> s.name().toLowerCase(Locale.ROOT));
    }
}
