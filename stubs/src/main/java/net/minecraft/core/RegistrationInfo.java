// Stand-in for Minecraft's net.minecraft.core.RegistrationInfo (plain: only what One Dimension uses).
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

import java.util.Optional;

public record RegistrationInfo(Optional<Object> knownPackInfo, Lifecycle lifecycle) {
    public static final RegistrationInfo BUILT_IN = new RegistrationInfo(Optional.empty(), Lifecycle.stable());
}
