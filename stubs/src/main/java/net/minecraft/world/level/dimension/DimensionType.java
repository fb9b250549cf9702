// Stand-in for Minecraft's net.minecraft.world.level.dimension.DimensionType (plain: only what One Dimension uses).
package net.minecraft.world.level.dimension;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.attribute.EnvironmentAttributeMap;

/**
 * A dimension's type: its vertical extent (lowest Y, height, logical height), whether it has a
 * dragon fight, its skybox and its environment attributes.
 */
public final class DimensionType {
    /** The full form, e.g. {"min_y": -64, "height": 384, "logical_height": 384, ...}. */
    public static final Codec<DimensionType> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("min_y").forGetter((DimensionType t) -> t.minY),
            Codec.INT.fieldOf("height").forGetter((DimensionType t) -> t.height),
            Codec.INT.fieldOf("logical_height").forGetter((DimensionType t) -> t.logicalHeight),
            Codec.BOOL.optionalFieldOf("has_ender_dragon_fight", false).forGetter(DimensionType::hasEnderDragonFight),
            Skybox.CODEC.optionalFieldOf("skybox", Skybox.OVERWORLD).forGetter(DimensionType::skybox),
            EnvironmentAttributeMap.CODEC.optionalFieldOf("attributes", EnvironmentAttributeMap.EMPTY)
                    .forGetter(DimensionType::attributes)
    ).apply(i, DimensionType::new));

    /**
     * A dimension type by id (a built-in one, else data/&lt;ns&gt;/dimension_type/&lt;path&gt;.json on the
     * class path) or inline. A holder read from an id keeps its key and is written back as the id.
     */
    public static final Codec<Holder<DimensionType>> CODEC = Codec.either(Identifier.CODEC, DIRECT_CODEC).flatXmap(
            either -> either.map(DimensionType::byId, type -> DataResult.success(Holder.direct(type))),
            holder -> DataResult.success(holder.unwrapKey()
                    .<Either<Identifier, DimensionType>>map(key -> Either.left(key.identifier()))
                    .orElseGet(() -> Either.right(holder.value()))));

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
        this.skybox = Objects.requireNonNull(skybox, "skybox");
        this.attributes = Objects.requireNonNull(attributes, "attributes");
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

    /** Resolves an id: the built-in types first, then the data file on the class path. */
    private static DataResult<Holder<DimensionType>> byId(Identifier id) {
        ResourceKey<DimensionType> key = ResourceKey.create(Registries.DIMENSION_TYPE, id);
        Optional<Holder.Reference<DimensionType>> builtIn = BuiltinDimensionTypes.builtIn().get(key);
        if (builtIn.isPresent()) {
            return DataResult.success(builtIn.get());
        }
        String path = "data/" + id.getNamespace() + "/dimension_type/" + id.getPath() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = DimensionType.class.getClassLoader();
        }
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) {
                return DataResult.error(() -> "Unknown dimension type: " + id);
            }
            JsonElement json;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(reader);
            }
            return DIRECT_CODEC.parse(JsonOps.INSTANCE, json)
                    .<Holder<DimensionType>>map(type -> new Holder.Reference<>(key, type))
                    .mapError(message -> "Dimension type " + id + " (" + path + "): " + message);
        } catch (IOException | RuntimeException e) {
            return DataResult.error(() -> "Could not read dimension type " + id + " from " + path + ": " + e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof DimensionType other
                && minY == other.minY && height == other.height && logicalHeight == other.logicalHeight
                && hasEnderDragonFight == other.hasEnderDragonFight && skybox == other.skybox
                && attributes.equals(other.attributes));
    }

    @Override
    public int hashCode() {
        return Objects.hash(minY, height, logicalHeight, hasEnderDragonFight, skybox, attributes);
    }

    @Override
    public String toString() {
        return "DimensionType[minY=" + minY + ", height=" + height + ", logicalHeight=" + logicalHeight
                + ", hasEnderDragonFight=" + hasEnderDragonFight + ", skybox=" + skybox
                + ", attributes=" + attributes + "]";
    }

    /** Which sky is drawn. */
    public enum Skybox {
        NONE("none"),
        OVERWORLD("overworld"),
        END("end");

        public static final Codec<Skybox> CODEC = Codec.STRING.comapFlatMap(Skybox::byName, Skybox::getSerializedName);

        private final String name;

        Skybox(String name) {
            this.name = name;
        }

        public String getSerializedName() {
            return name;
        }

        private static DataResult<Skybox> byName(String name) {
            for (Skybox skybox : values()) {
                if (skybox.name.equals(name.toLowerCase(Locale.ROOT))) {
                    return DataResult.success(skybox);
                }
            }
            return DataResult.error(() -> "Unknown skybox: " + name);
        }
    }
}
