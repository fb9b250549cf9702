// Stand-in for Minecraft's net.minecraft.client.renderer.WeatherEffectRenderer (plain: the rain height of the
// camera's column).
package net.minecraft.client.renderer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.level.WeatherRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class WeatherEffectRenderer {
    public void extractRenderState(ClientLevel level, float partialTicks, Vec3 cameraPos, WeatherRenderState state) {
        // The ClientLevel.getHeight INVOKE that WeatherEffectRendererMixin targets.
        state.rainHeight = level.getHeight(Heightmap.Types.MOTION_BLOCKING, Mth.floor(cameraPos.x), Mth.floor(cameraPos.z));
        state.extracted = true;
    }
}
