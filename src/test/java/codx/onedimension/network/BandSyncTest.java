/*
 * Checks that player ticks send the band layout to the client and that client-side Bands queries
 * use it. The config is written first and then reloaded with OneDimensionConfig.init(), so the
 * level built afterwards carries three bands with gaps of 0, 32 and 100. ClientLayout is shared
 * static state: it stays null through five ticks, is filled on the sixth, and stays empty on the
 * tick after it is cleared.
 */
package codx.onedimension.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.TestWorld;
import codx.onedimension.util.Bands;
import codx.onedimension.util.ClientLayout;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class BandSyncTest {
    @Test
    void sixthTickSendsLayoutThatClientBandsUse() throws Exception {
        TestWorld.loadMod();
        Path config = Path.of(System.getProperty("onedimension.gameDir"), "config", "onedimension.json");
        Files.writeString(config, "{\"stacking\": {\"bands\": [{\"dimension\": \"minecraft:the_nether\", \"gap\": 0},"
                + " {\"dimension\": \"minecraft:overworld\", \"gap\": 32}, {\"dimension\": \"minecraft:the_end\", \"gap\": 100}]}}");
        OneDimensionConfig.init();
        ServerLevel level = TestWorld.stacked();
        ServerPlayer player = TestWorld.player(level, 0, 64, 0);
        for (int i = 0; i < 5; i++) player.tick();
        // Five ticks are not enough for the layout to be sent.
        assertNull(ClientLayout.current());
        player.tick();
        assertNotNull(ClientLayout.current());

        ClientLevel client = new ClientLevel(level.dimension(), level.dimensionTypeRegistration(), level.registryAccess());
        // The End's gap of 100 sits below it, so it starts at 320 + 100 = 420, and 419.5 falls in
        // the gap. The band's top, 548, is exclusive.
        assertNull(Bands.bandDimension(client, 419.5));
        assertEquals(Level.END, Bands.bandDimension(client, 420));
        assertNull(Bands.bandDimension(client, 548));
        // The Nether lies 32 below the Overworld floor, so its exclusive top is -64 - 32 = -96:
        // -96.5 is inside the band, and -96 is in the gap.
        assertEquals(Level.NETHER, Bands.bandDimension(client, -96.5));
        assertNull(Bands.bandDimension(client, -96));
        assertEquals(420, Bands.endFloorY(client));
        assertEquals(320, Bands.overworldCeilingY(client));
        assertEquals(-64, Bands.overworldFloorY(client));

        // Once the layout is cleared by hand, the next tick does not resend it.
        ClientLayout.accept(null);
        player.tick();
        assertNull(ClientLayout.current());
    }
}
