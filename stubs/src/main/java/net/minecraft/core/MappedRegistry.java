// Stand-in for Minecraft's net.minecraft.core.MappedRegistry (plain: only what One Dimension uses).
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** Insertion-ordered; after {@link #freeze()} it takes no more entries. */
public class MappedRegistry<T> implements WritableRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();
    private boolean frozen;

    /**
     * The lifecycle is ignored.
     */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) {
        this.key = key;
    }

    @Override
    public synchronized Holder.Reference<T> register(ResourceKey<T> entryKey, T value, RegistrationInfo info) {
        // Only duplicate keys are rejected: the same value may be registered under two keys, and
        // getKey then gives the first one. The game's registry also throws on a duplicate value.
        if (frozen || byKey.containsKey(entryKey)) {
            throw new IllegalStateException("Cannot add " + entryKey + (frozen ? " to a frozen registry" : " twice"));
        }
        Holder.Reference<T> reference = new Holder.Reference<>(entryKey, value);
        byKey.put(entryKey, reference);
        return reference;
    }

    @Override
    public Registry<T> freeze() {
        frozen = true;
        return this;
    }

    public void bindTag(TagKey<T> tag, List<Holder<T>> holders) {
        tags.put(tag, List.copyOf(holders));
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public Identifier getKey(T value) {
        return byKey.values().stream().filter(r -> r.value() == value).map(r -> r.key().identifier()).findFirst().orElse(null);
    }

    @Override
    public T getValue(ResourceKey<T> entryKey) {
        Holder.Reference<T> reference = byKey.get(entryKey);
        return reference == null ? null : reference.value();
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byKey.get(entryKey));
    }

    @Override
    public Set<ResourceKey<T>> registryKeySet() {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    @Override
    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        return tags.getOrDefault(tag, List.of());
    }
}
