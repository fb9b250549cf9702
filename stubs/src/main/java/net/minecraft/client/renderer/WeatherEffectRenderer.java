// Stand-in for Minecraft's net.minecraft.client.renderer.WeatherEffectRenderer (plain: the rain height of the
// camera's column).
package net.minecraft.client.renderer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.level.WeatherRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/** Decides where rain and snow are drawn. */
public class WeatherEffectRenderer {
    /** Fills the state with the rain height (the motion-blocking height) of the camera's column. */
    public void extractRenderState(ClientLevel level, float partialTicks, Vec3 cameraPos, WeatherRenderState state) {
        state.reset();
        int x = Mth.floor(cameraPos.x);
        int z = Mth.floor(cameraPos.z);
        // Called on the ClientLevel: WeatherEffectRendererMixin targets this INVOKE.
        int rainHeight = level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z);
        state.rainHeight = rainHeight;
        state.extracted = true;
    }
}
