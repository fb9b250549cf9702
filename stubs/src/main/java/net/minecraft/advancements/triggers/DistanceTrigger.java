// Stand-in for Minecraft's net.minecraft.advancements.triggers.DistanceTrigger (plain: only what One Dimension uses).
package net.minecraft.advancements.triggers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/**
 * Fired with the position a travel started from (NETHER_TRAVEL: where the player entered the Nether); every
 * firing is recorded in {@link #fired()} together with the player's position at that moment.
 */
public class DistanceTrigger {
    private final List<Fired> fired = new ArrayList<>();

    public void trigger(ServerPlayer player, Vec3 startPosition) {
        this.fired.add(new Fired(player, startPosition, player.position()));
    }

    /** The firings so far, oldest first (a live list: clear it to start over). */
    public List<Fired> fired() {
        return this.fired;
    }

    public record Fired(ServerPlayer player, Vec3 startPosition, Vec3 playerPosition) {
    }
}
