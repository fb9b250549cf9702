// Stand-in for Minecraft's net.minecraft.client.Minecraft (plain: only what One Dimension uses; no window,
// no rendering loop).
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;
import net.minecraft.world.attribute.BackgroundMusic;
import net.minecraft.world.attribute.EnvironmentAttributes;

/**
 * The client: the level and player being played (null on the title screen), the camera, the open screen
 * and the music. A host or test sets {@link #level} and {@link #player} directly.
 */
public class Minecraft {
    private static Minecraft instance;

    public ClientLevel level;
    public LocalPlayer player;
    public final GameRenderer gameRenderer = new GameRenderer();
    public Screen screen;
    public final Font font = new Font();
    private final MusicManager musicManager;
    private boolean singleplayerServer;
    private int guiWidth = 427;
    private int guiHeight = 240;

    protected Minecraft() {
        this.musicManager = new MusicManager(this);
    }

    public static synchronized Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** True while this client runs its own integrated server. */
    public boolean hasSingleplayerServer() {
        return singleplayerServer;
    }

    public void setSingleplayerServer(boolean singleplayerServer) {
        this.singleplayerServer = singleplayerServer;
    }

    /** Closes the open screen and opens this one (null for none), sized to the GUI. */
    public void setScreenAndShow(Screen screen) {
        Screen old = this.screen;
        if (old != null && old != screen) {
            old.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(guiWidth, guiHeight);
        }
    }

    /** The GUI size screens are laid out in (427 x 240 by default: 854 x 480 at GUI scale 2). */
    public void setGuiSize(int width, int height) {
        this.guiWidth = width;
        this.guiHeight = height;
    }

    public int getGuiWidth() {
        return guiWidth;
    }

    public int getGuiHeight() {
        return guiHeight;
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    /**
     * The music wanted now: the menu music without a world, else the level's background music attribute at
     * the player's position.
     */
    public Music getSituationalMusic() {
        if (level == null || player == null) {
            return Musics.MENU;
        }
        BackgroundMusic music = level.environmentAttributes().getValue(EnvironmentAttributes.BACKGROUND_MUSIC,
                player.position());
        return music != null ? music.music() : Musics.GAME;
    }
}
