// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.SkyRenderState (plain).
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.level.dimension.DimensionType;

public class SkyRenderState {
    public DimensionType.Skybox skybox = DimensionType.Skybox.NONE;
}
