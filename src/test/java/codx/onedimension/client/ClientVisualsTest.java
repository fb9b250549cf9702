/*
 * Checks that client rendering picks per-band behaviour from the camera's or player's Y on the
 * stacked world: fog colour, skybox and sky type, weather, music and the dragon's visibility. One
 * client level is built before all tests from the server level's dimension, type and registries.
 * It is installed as the game's current level, so code that reads the global client level sees it,
 * and every test shares it and the other global client state.
 */
package codx.onedimension.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codx.onedimension.TestWorld;
import codx.onedimension.util.ClientLayout;
import codx.onedimension.util.ClientLayout.Row;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects.SkyType;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.WeatherEffectRenderer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.renderer.state.level.SkyRenderState;
import net.minecraft.client.renderer.state.level.WeatherRenderState;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.DimensionType.Skybox;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientVisualsTest {
    static ClientLevel level;

    @BeforeAll
    static void stackedClient() {
        ServerLevel server = TestWorld.stacked();
        level = new ClientLevel(server.dimension(), server.dimensionTypeRegistration(), server.registryAccess());
        Minecraft.getInstance().level = level;
    }

    /**
     * A fresh camera placed at (0, y, 0).
     */
    static Camera camera(double y) {
        Camera camera = new Camera();
        camera.setPosition(new Vec3(0, y, 0));
        return camera;
    }

    @Test
    void fogIsEndInEndBandDarkInGapVanillaElsewhere() {
        Vector4f fog = new Vector4f();
        FogRenderer renderer = new FogRenderer();
        // The End band at 1008 gets one fixed fog colour and y 320 a darker fixed one. At 319 the
        // vanilla colour is computed, and only its red channel is checked.
        renderer.computeFogColor(camera(1008), 0, level, 8, 0, fog);
        assertEquals(new Vector4f(0.0941f, 0.0745f, 0.0941f, 1f), fog);
        renderer.computeFogColor(camera(320), 0, level, 8, 0, fog);
        assertEquals(new Vector4f(0.05f, 0.045f, 0.07f, 1f), fog);
        renderer.computeFogColor(camera(319), 0, level, 8, 0, fog);
        assertEquals(0xC0 / 255f, fog.x);
    }

    @Test
    void skyFollowsCameraBand() {
        SkyRenderState state = new SkyRenderState();
        SkyRenderer renderer = new SkyRenderer();
        // The bounds belong to the upper bands: 320 already shows the End skybox and -64 the
        // overworld one, while -64.5 shows none.
        renderer.extractRenderState(level, 0, camera(320), state);
        assertEquals(Skybox.END, state.skybox);
        renderer.extractRenderState(level, 0, camera(-64.5), state);
        assertEquals(Skybox.NONE, state.skybox);
        renderer.extractRenderState(level, 0, camera(-64), state);
        assertEquals(Skybox.OVERWORLD, state.skybox);

        // skyType follows the main camera, so moving that camera alone changes the result. It is
        // NORMAL before the camera is moved.
        assertEquals(SkyType.NORMAL, level.effects().skyType());
        Camera main = Minecraft.getInstance().gameRenderer.getMainCamera();
        main.setPosition(new Vec3(0, 320, 0));
        assertEquals(SkyType.END, level.effects().skyType());
        main.setPosition(new Vec3(0, -64.5, 0));
        assertEquals(SkyType.NONE, level.effects().skyType());
        main.setPosition(new Vec3(0, 319, 0));
        assertEquals(SkyType.NORMAL, level.effects().skyType());
    }

    @Test
    void noWeatherFrom420RainClampedToCameraBelow() {
        WeatherRenderState state = new WeatherRenderState();
        WeatherEffectRenderer weather = new WeatherEffectRenderer();
        // extracted is preset to true so the assertion proves the renderer cleared it at 420.
        state.extracted = true;
        weather.extractRenderState(level, 0, new Vec3(0, 420, 0), state);
        assertFalse(state.extracted);
        level.setBlock(new BlockPos(0, 1050, 0), Blocks.STONE.defaultBlockState(), 3);
        // With stone far above at 1050, the rain height is 419, the camera Y rounded down, and not
        // the block's height.
        weather.extractRenderState(level, 0, new Vec3(0, 419.9, 0), state);
        assertTrue(state.extracted);
        assertEquals(419, state.rainHeight);
        level.setBlock(new BlockPos(5, 318, 5), Blocks.STONE.defaultBlockState(), 3);
        // With the camera at 100 and stone at 318, rain starts at 319, just above the block.
        weather.extractRenderState(level, 0, new Vec3(5, 100, 5), state);
        assertEquals(319, state.rainHeight);
    }

    @Test
    void musicCutOnBandChangeUnlessWantedTrackPlays() {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new LocalPlayer(level);
        minecraft.player.setPos(0, 64, 0);
        MusicManager music = minecraft.getMusicManager();
        // Ticks until game music starts, stopping after 200 ticks so the loop always ends.
        for (int i = 0; i < 200 && music.getCurrentMusic() == null; i++) music.tick();
        var game = music.getCurrentMusic();
        assertNotNull(game);

        // This layout puts the End band at 320 to 448, so y 330 is a band change. The current
        // track is kept. The layout is cleared right after so later code sees the default layout.
        ClientLayout.accept(ClientLayout.Layout.of(List.of(new Row("minecraft:overworld", -64, 320, true),
                new Row("minecraft:the_end", 320, 448, true))));
        minecraft.player.setPos(0, 330, 0);
        music.tick();
        ClientLayout.accept(null);
        assertEquals(game, music.getCurrentMusic());

        // Below the overworld band, the music is cut.
        minecraft.player.setPos(0, -100, 0);
        music.tick();
        assertNull(music.getCurrentMusic());
        assertEquals(99, music.getNextSongDelay()); // 100, less this tick
    }

    @Test
    void dragonHiddenBelowOverworldCeiling() {
        EntityRenderer renderer = new EntityRenderer();
        EnderDragon dragon = new EnderDragon(level);
        Frustum frustum = new Frustum();
        // The dragon is hidden below the 320 ceiling, at 319.9, and drawn at 320. A player at 64
        // is still drawn.
        assertFalse(renderer.shouldRender(dragon, frustum, 0, 319.9, 0));
        assertTrue(renderer.shouldRender(dragon, frustum, 0, 320, 0));
        assertTrue(renderer.shouldRender(new LocalPlayer(level), frustum, 0, 64, 0));
    }
}
