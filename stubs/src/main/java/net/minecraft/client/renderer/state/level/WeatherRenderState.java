// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.WeatherRenderState (plain).
package net.minecraft.client.renderer.state.level;

public class WeatherRenderState {
    /** False: no weather is drawn this frame. */
    public boolean extracted;
    public int rainHeight = Integer.MIN_VALUE;

    public void reset() {
        extracted = false;
        rainHeight = Integer.MIN_VALUE;
    }
}
