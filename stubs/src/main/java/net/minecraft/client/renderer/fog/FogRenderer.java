// Stand-in for Minecraft's net.minecraft.client.renderer.fog.FogRenderer (plain: the fog color attribute at the
// camera).
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.attribute.EnvironmentAttributes;

import org.joml.Vector4f;

public class FogRenderer {
    public void computeFogColor(Camera camera, float partialTicks, ClientLevel level, int renderDistance,
                                float darkenWorldAmount, Vector4f dest) {
        // Ignores partialTicks, renderDistance and darkenWorldAmount, which Minecraft's blending
        // uses.
        int color = level.environmentAttributes().getValue(EnvironmentAttributes.FOG_COLOR, camera.position());
        dest.set((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, 1.0F);
    }
}
