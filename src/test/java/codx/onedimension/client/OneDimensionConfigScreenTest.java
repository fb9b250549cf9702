/*
 * Checks the config screen. Its five toggles take their labels and tooltips from the bundled en_us
 * lang file, flip when clicked and are saved so a reload sees them. The screen shows the version,
 * and Done returns to the parent. With a client level present, the world-rule toggles are locked
 * and a note is shown. open loads the mod and shows the screen over a fixed parent. drawn collects
 * the texts from a render extraction, and click presses one pixel inside a widget's corner.
 */
package codx.onedimension.client;

import static org.junit.jupiter.api.Assertions.*;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.TestWorld;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;

import org.junit.jupiter.api.Test;

class OneDimensionConfigScreenTest {
    private static final Minecraft MC = Minecraft.getInstance();
    private static final Screen PARENT = new Screen(Component.literal("Mods"));

    private static Screen open() {
        TestWorld.loadMod();
        Screen screen = new OneDimensionConfigScreen(PARENT);
        MC.setScreenAndShow(screen);
        return screen;
    }

    private static List<String> drawn(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0);
        return graphics.texts();
    }

    private static boolean click(Screen screen, AbstractWidget w) {
        return screen.mouseClicked(w.getX() + 1, w.getY() + 1, 0);
    }

    @Test
    void togglesFromLangFlipAndSaveAndDoneReturns() {
        // The lang file is read from the classpath, so the expected labels are the shipped
        // strings.
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass()
                .getResourceAsStream("/assets/onedimension/lang/en_us.json"))).getAsJsonObject();
        Screen screen = open();
        List<AbstractWidget> w = screen.children();
        String[] keys = {"default_world_type", "void_damage", "death_band", "fall_safe", "world_wrap"};
        // There are six children: the five toggles in key order, then Done.
        assertEquals(6, w.size());
        for (int i = 0; i < 5; i++) {
            String key = "onedimension.config." + keys[i];
            // Every toggle starts ON except world_wrap at index 4, which starts OFF. Each click
            // flips the suffix.
            assertEquals(lang.get(key).getAsString() + (i == 4 ? ": OFF" : ": ON"), w.get(i).getMessage().getString());
            assertEquals(lang.get(key + ".tooltip").getAsString(), w.get(i).getTooltip().message().getString());
            assertTrue(click(screen, w.get(i)));
            assertTrue(w.get(i).getMessage().getString().endsWith(i == 4 ? ": ON" : ": OFF"));
        }
        // Reloading the config from disk shows the clicks were saved: the first four settings are
        // off and wrap is on.
        OneDimensionConfig.init();
        assertFalse(OneDimensionConfig.preselectWorldType() || OneDimensionConfig.voidDamageEnabled()
                || OneDimensionConfig.voidDeathBandEnabled() || OneDimensionConfig.voidFallFromEndSafe());
        assertTrue(OneDimensionConfig.worldWrapEnabled());
        List<String> texts = drawn(screen);
        assertTrue(texts.contains("1.0.0"));
        // With no client level, the remote note is not drawn.
        assertFalse(texts.contains(lang.get("onedimension.config.remote_note").getAsString()));
        assertEquals("Done", w.get(5).getMessage().getString());
        click(screen, w.get(5));
        assertSame(PARENT, MC.screen);
    }

    @Test
    void remoteServerLocksWorldRulesWithNote() {
        // With a client level set, only the first toggle and Done stay active. The finally block
        // sets the level back to null so later tests again run with no level.
        MC.level = new ClientLevel(Level.OVERWORLD,
                BuiltinDimensionTypes.registry().get(BuiltinDimensionTypes.OVERWORLD).orElseThrow(), new RegistryAccess());
        try {
            Screen screen = open();
            assertEquals(List.of(true, false, false, false, false, true),
                    screen.children().stream().map(AbstractWidget::isActive).toList());
            assertTrue(drawn(screen).contains("World rules can only be changed from the title screen or in your own singleplayer world."));
        } finally {
            MC.level = null;
        }
    }
}
