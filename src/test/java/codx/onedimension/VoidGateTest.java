/*
 * Checks void-gate damage to players on the stacked level: periodic damage near y 585, a kill zone
 * from 750 up to 850, exemptions, safety when falling from the End band, and the three config
 * flags. Helpers place a player at a height, tick it and read its health, where 20 is full. The
 * flags are static config that every test shares, so each one is set back to true after every
 * test.
 */
package codx.onedimension;

import static codx.onedimension.OneDimensionConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VoidGateTest {
    final ServerLevel level = TestWorld.stacked();

    @AfterEach
    void reset() {
        setVoidDamageEnabled(true);
        setVoidDeathBandEnabled(true);
        setVoidFallFromEndSafe(true);
    }

    /**
     * The position is set again on every call, so one reused player can be moved between heights
     * while it keeps state such as where it fell from.
     */
    ServerPlayer tick(ServerPlayer p, double y, int ticks) {
        p.setPos(0, y, 0);
        for (int i = 0; i < ticks; i++) p.tick();
        return p;
    }

    /**
     * The health of a fresh player after the given number of ticks at y.
     */
    float health(double y, int ticks) {
        return tick(TestWorld.player(level, 0, y, 0), y, ticks).getHealth();
    }

    @Test
    void damageAt585Is7Point25EveryTenthTick() {
        // Damage lands on the tenth tick: 9 ticks leave 20, and 10 ticks leave 20 - 7.25 = 12.75.
        // Ten ticks at 400 do nothing.
        assertEquals(20, health(585, 9));
        assertEquals(12.75F, health(585, 10));
        assertEquals(20, health(400, 10));
    }

    @Test
    void killZoneIs750To850() {
        // One tick anywhere from 750 up to 849.9 kills. 850 is outside the zone, and so is 749.
        assertEquals(0, health(750, 1));
        assertEquals(0, health(849.9, 1));
        assertEquals(20, health(850, 10));
        assertEquals(20, health(749, 1));
    }

    @Test
    void creativeSpectatorAndDragonKilledExempt() {
        for (GameType mode : new GameType[] {GameType.CREATIVE, GameType.SPECTATOR}) {
            ServerPlayer p = TestWorld.player(level, 0, 800, 0);
            p.setGameMode(mode);
            assertEquals(20, tick(p, 800, 1).getHealth());
        }
        assertEquals(0, health(800, 1));
        // Once the dragon is marked killed, ten ticks at 800 do no harm.
        level.getDragonFight().setDragonKilled(true);
        assertEquals(20, health(800, 10));
    }

    @Test
    void fallSafeFromEndBandUntilBelow320() {
        // One tick at 1008 marks the player as falling from the End band, and 800 then does no
        // harm. A tick at 320 keeps the mark, but a tick at 319 clears it, so the next tick at 800
        // kills. With the flag off, the mark gives no protection.
        ServerPlayer p = tick(TestWorld.player(level, 0, 0, 0), 1008, 1);
        assertEquals(20, tick(p, 800, 1).getHealth());
        assertEquals(20, tick(tick(p, 320, 1), 800, 1).getHealth());
        assertEquals(0, tick(tick(p, 319, 1), 800, 1).getHealth());
        setVoidFallFromEndSafe(false);
        assertEquals(0, tick(tick(TestWorld.player(level, 0, 0, 0), 1008, 1), 800, 1).getHealth());
    }

    @Test
    void configFlagsRespected() {
        // Turning off void damage stops only the periodic damage, and the kill band still kills.
        // Turning off the death band spares 800 while the damage at 585 still applies.
        setVoidDamageEnabled(false);
        assertEquals(20, health(585, 10));
        assertEquals(0, health(800, 1));
        setVoidDamageEnabled(true);
        setVoidDeathBandEnabled(false);
        assertEquals(20, health(800, 10));
        assertEquals(12.75F, health(585, 10));
    }
}
