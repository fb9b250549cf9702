// Stand-in for Minecraft's net.minecraft.core.Registry (plain: only what One Dimension uses).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** A keyed, ordered collection of values. */
public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    @Override
    ResourceKey<? extends Registry<T>> key();

    /** The id of a registered value, or null. */
    Identifier getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    T getValue(ResourceKey<T> key);

    T getValue(Identifier id);

    default T getValueOrThrow(ResourceKey<T> key) {
        T value = getValue(key);
        if (value == null) {
            throw new IllegalStateException("Missing key in " + key() + ": " + key);
        }
        return value;
    }

    default Optional<T> getOptional(ResourceKey<T> key) {
        return Optional.ofNullable(getValue(key));
    }

    default Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(getValue(id));
    }

    Optional<Holder.Reference<T>> get(Identifier id);

    Set<Identifier> keySet();

    Set<ResourceKey<T>> registryKeySet();

    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    boolean containsKey(ResourceKey<T> key);

    boolean containsKey(Identifier id);

    /** The value's registry entry, or a direct holder when it is not registered. */
    Holder<T> wrapAsHolder(T value);

    int size();

    Stream<T> stream();

    /** The holders bound to a tag; empty when the tag is unknown. */
    Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag);

    /** Stops the registry taking entries and returns it. */
    Registry<T> freeze();

    /** Values by their id string. */
    default Codec<T> byNameCodec() {
        return Identifier.CODEC.flatXmap(
                id -> {
                    T value = getValue(id);
                    return value != null
                            ? DataResult.success(value)
                            : DataResult.<T>error(() -> "Unknown registry key in " + key() + ": " + id);
                },
                value -> {
                    Identifier id = getKey(value);
                    return id != null
                            ? DataResult.success(id)
                            : DataResult.<Identifier>error(() -> "Unknown registry element in " + key() + ": " + value);
                });
    }

    /** Registry entries by their id string. */
    default Codec<Holder<T>> holderByNameCodec() {
        return Identifier.CODEC.flatXmap(
                id -> get(id).<DataResult<Holder<T>>>map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key() + ": " + id)),
                holder -> holder.unwrapKey().<DataResult<Identifier>>map(k -> DataResult.success(k.identifier()))
                        .orElseGet(() -> DataResult.error(() -> "Unregistered holder in " + key() + ": " + holder)));
    }

    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (!(registry instanceof WritableRegistry<V> writable)) {
            throw new IllegalStateException("Registry " + registry.key() + " is not writable");
        }
        writable.register(key, value, RegistrationInfo.BUILT_IN);
        return value;
    }
}
