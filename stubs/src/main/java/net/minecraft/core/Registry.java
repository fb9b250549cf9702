// Stand-in for Minecraft's net.minecraft.core.Registry (plain: only what One Dimension uses).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends HolderLookup.RegistryLookup<T> {
    ResourceKey<? extends Registry<T>> key();

    Identifier getKey(T value);

    T getValue(ResourceKey<T> key);

    default T getValue(Identifier id) {
        return id == null ? null : getValue(ResourceKey.create(key(), id));
    }

    default Optional<T> getOptional(ResourceKey<T> key) {
        return Optional.ofNullable(getValue(key));
    }

    Set<ResourceKey<T>> registryKeySet();

    Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag);

    Registry<T> freeze();

    default Codec<T> byNameCodec() {
        return Identifier.CODEC.flatXmap(
                id -> Optional.ofNullable(getValue(id)).map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key() + ": " + id)),
                value -> Optional.ofNullable(getKey(value)).map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry element in " + key() + ": " + value)));
    }

    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        ((WritableRegistry<V>) registry).register(ResourceKey.create(registry.key(), id), value, RegistrationInfo.BUILT_IN);
        return value;
    }
}
