// Stand-in for Minecraft's net.minecraft.advancements.triggers.DistanceTrigger (plain: records each firing).
package net.minecraft.advancements.triggers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class DistanceTrigger {
    public final List<Fired> fired = new ArrayList<>();

    /**
     * Appends to fired only; awards no advancement, unlike Minecraft.
     */
    public void trigger(ServerPlayer player, Vec3 startPosition) {
        this.fired.add(new Fired(player, startPosition));
    }

    public record Fired(ServerPlayer player, Vec3 startPosition) {
    }
}
