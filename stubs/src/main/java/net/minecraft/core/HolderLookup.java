// Stand-in for Minecraft's net.minecraft.core.HolderLookup (plain: only what One Dimension uses).
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface RegistryLookup<T> extends HolderLookup<T> {
    }
}
