// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributeProbe (plain: reads the level's
// environment at the probe's last position).
package net.minecraft.world.attribute;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EnvironmentAttributeProbe {
    private Level level;
    private Vec3 position;

    public void tick(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public <V> V getValue(EnvironmentAttribute<V> attribute, float partialTicks) {
        return level == null ? attribute.defaultValue() : level.environmentAttributes().getValue(attribute, position);
    }
}
