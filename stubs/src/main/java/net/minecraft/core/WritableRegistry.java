// Stand-in for Minecraft's net.minecraft.core.WritableRegistry (plain: only what One Dimension uses).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface WritableRegistry<T> extends Registry<T> {
    Holder.Reference<T> register(ResourceKey<T> key, T value, RegistrationInfo info);
}
