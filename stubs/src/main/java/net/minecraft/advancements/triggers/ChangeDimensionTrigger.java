// Stand-in for Minecraft's net.minecraft.advancements.triggers.ChangeDimensionTrigger (plain: only what One Dimension uses).
package net.minecraft.advancements.triggers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Fired when a player changes dimension; every firing is recorded in {@link #fired()}. */
public class ChangeDimensionTrigger {
    private final List<Fired> fired = new ArrayList<>();

    public void trigger(ServerPlayer player, ResourceKey<Level> from, ResourceKey<Level> to) {
        this.fired.add(new Fired(player, from, to));
    }

    /** The firings so far, oldest first (a live list: clear it to start over). */
    public List<Fired> fired() {
        return this.fired;
    }

    public record Fired(ServerPlayer player, ResourceKey<Level> from, ResourceKey<Level> to) {
    }
}
