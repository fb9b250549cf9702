// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer (plain: only shouldRender).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;

/** Draws an entity. */
public class EntityRenderer {
    /** Whether the entity is drawn this frame; the stand-in draws every entity. */
    public boolean shouldRender(Entity entity, Frustum culler, double camX, double camY, double camZ) {
        return true;
    }
}
