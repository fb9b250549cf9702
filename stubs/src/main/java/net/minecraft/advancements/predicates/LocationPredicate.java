// Stand-in for Minecraft's net.minecraft.advancements.predicates.LocationPredicate (plain: tests the dimension only).
package net.minecraft.advancements.predicates;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public record LocationPredicate(Optional<ResourceKey<Level>> dimension) {
    public boolean matches(ServerLevel level, double x, double y, double z) {
        // Ignores x, y and z, which Minecraft's position checks use.
        return this.dimension.isEmpty() || this.dimension.get() == level.dimension();
    }
}
