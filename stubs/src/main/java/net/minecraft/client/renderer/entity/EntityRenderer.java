// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer (plain: every entity is drawn).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;

public class EntityRenderer {
    public boolean shouldRender(Entity entity, Frustum culler, double camX, double camY, double camZ) {
        return true;
    }
}
