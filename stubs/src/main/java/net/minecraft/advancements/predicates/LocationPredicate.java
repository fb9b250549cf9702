// Stand-in for Minecraft's net.minecraft.advancements.predicates.LocationPredicate (plain: only what One Dimension uses).
package net.minecraft.advancements.predicates;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** An advancement location test; the stand-in only tests the dimension (empty: any dimension). */
public record LocationPredicate(Optional<ResourceKey<Level>> dimension) {

    public static LocationPredicate inDimension(ResourceKey<Level> dimension) {
        return new LocationPredicate(Optional.of(dimension));
    }

    public boolean matches(ServerLevel level, double x, double y, double z) {
        return this.dimension.isEmpty() || this.dimension.get() == level.dimension();
    }
}
