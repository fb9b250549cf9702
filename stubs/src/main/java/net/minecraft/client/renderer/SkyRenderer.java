// Stand-in for Minecraft's net.minecraft.client.renderer.SkyRenderer (plain: fills the sky state from the
// dimension type and the environment).
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.level.SkyRenderState;
import net.minecraft.world.attribute.EnvironmentAttributes;

/** Decides what sky is drawn. */
public class SkyRenderer {
    public void extractRenderState(ClientLevel level, float partialTicks, Camera camera, SkyRenderState state) {
        state.skybox = level.dimensionType().skybox();
        state.skyColor = level.environmentAttributes().getValue(EnvironmentAttributes.SKY_COLOR, camera.position());
    }
}
