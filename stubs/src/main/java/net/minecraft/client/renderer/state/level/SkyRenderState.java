// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.SkyRenderState (plain).
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.level.dimension.DimensionType;

/** What the sky renderer draws this frame. */
public class SkyRenderState {
    public DimensionType.Skybox skybox = DimensionType.Skybox.NONE;
    /** 0xRRGGBB. */
    public int skyColor;
}
