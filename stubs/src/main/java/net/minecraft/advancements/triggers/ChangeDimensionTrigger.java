// Stand-in for Minecraft's net.minecraft.advancements.triggers.ChangeDimensionTrigger (plain: records each firing).
package net.minecraft.advancements.triggers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class ChangeDimensionTrigger {
    public final List<Fired> fired = new ArrayList<>();

    /**
     * Appends to fired only; awards no advancement, unlike Minecraft.
     */
    public void trigger(ServerPlayer player, ResourceKey<Level> from, ResourceKey<Level> to) {
        this.fired.add(new Fired(player, from, to));
    }

    public record Fired(ServerPlayer player, ResourceKey<Level> from, ResourceKey<Level> to) {
    }
}
