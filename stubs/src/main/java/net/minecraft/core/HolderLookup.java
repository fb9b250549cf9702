// Stand-in for Minecraft's net.minecraft.core.HolderLookup (plain: only what One Dimension uses).
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

/** A {@link HolderGetter} that can also list its entries. */
public interface HolderLookup<T> extends HolderGetter<T> {
    Stream<Holder.Reference<T>> listElements();

    default Stream<ResourceKey<T>> listElementIds() {
        return listElements().map(Holder.Reference::key);
    }

    /** The lookup of one registry. */
    interface RegistryLookup<T> extends HolderLookup<T> {
        ResourceKey<? extends Registry<? extends T>> key();

        Lifecycle registryLifecycle();
    }
}
