// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.WeatherRenderState (plain).
package net.minecraft.client.renderer.state.level;

/** What the weather renderer draws this frame. */
public class WeatherRenderState {
    /** True once the renderer filled this state for the frame; false means no weather is drawn. */
    public boolean extracted;
    /** The height rain falls down to at the camera's column. */
    public int rainHeight = Integer.MIN_VALUE;

    public void reset() {
        extracted = false;
        rainHeight = Integer.MIN_VALUE;
    }
}
