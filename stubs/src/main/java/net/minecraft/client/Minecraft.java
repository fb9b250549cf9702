// Stand-in for Minecraft's net.minecraft.client.Minecraft (plain: no window, no rendering loop; a host or test
// sets level and player directly).
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;
import net.minecraft.world.attribute.EnvironmentAttributes;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    public LocalPlayer player;
    public final GameRenderer gameRenderer = new GameRenderer();
    public Screen screen;
    public final Font font = new Font();
    private final MusicManager musicManager = new MusicManager(this);
    private int guiWidth = 427;
    private int guiHeight = 240;

    public static synchronized Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** No integrated server runs on this host. */
    public boolean hasSingleplayerServer() {
        return false;
    }

    /** Opens the screen (null for none), sized to the GUI (427 x 240 unless set). */
    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(guiWidth, guiHeight);
    }

    public void setGuiSize(int width, int height) {
        guiWidth = width;
        guiHeight = height;
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    /** The menu music without a world, else the background music attribute at the player. */
    public Music getSituationalMusic() {
        if (level == null || player == null) return Musics.MENU;
        return level.environmentAttributes().getValue(EnvironmentAttributes.BACKGROUND_MUSIC, player.position()).music();
    }
}
