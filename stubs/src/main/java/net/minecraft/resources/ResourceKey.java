// Stand-in for Minecraft's net.minecraft.resources.ResourceKey (plain: only what One Dimension uses).
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.core.Registry;

/**
 * A typed id within a registry. Keys are interned: the same registry and id always give the same
 * instance, so keys may be compared with {@code ==}.
 */
public final class ResourceKey<T> {
    private static final Identifier ROOT_REGISTRY = Identifier.withDefaultNamespace("root");
    private static final ConcurrentMap<InternKey, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();

    private final Identifier registryName;
    private final Identifier identifier;

    private ResourceKey(Identifier registryName, Identifier identifier) {
        this.registryName = registryName;
        this.identifier = identifier;
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
        return create(registryKey.identifier, id);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
        return create(ROOT_REGISTRY, id);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> create(Identifier registryName, Identifier id) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(new InternKey(registryName, id),
                k -> new ResourceKey<>(k.registry(), k.id()));
    }

    /** The key's string form is its id; decoding creates (interned) keys in the given registry. */
    public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registryKey) {
        return Identifier.CODEC.xmap(id -> create(registryKey, id), ResourceKey::identifier);
    }

    public Identifier identifier() {
        return identifier;
    }

    public Identifier registry() {
        return registryName;
    }

    public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) {
        return registryName.equals(registryKey.identifier());
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + identifier + "]";
    }

    private record InternKey(Identifier registry, Identifier id) {
    }
}
