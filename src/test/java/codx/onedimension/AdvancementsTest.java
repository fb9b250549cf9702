/*
 * Checks that in a stacked level advancement logic treats each band as its own dimension. Location
 * predicates resolve the dimension from Y. A player ticked at positions in different bands fires
 * the changed-dimension trigger once per band change, and nether travel fires only for the trip
 * the second loop expects.
 */
package codx.onedimension;

import static net.minecraft.world.level.Level.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.predicates.LocationPredicate;
import net.minecraft.advancements.triggers.ChangeDimensionTrigger.Fired;
import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class AdvancementsTest {
    final ServerLevel level = TestWorld.stacked();

    @Test
    void locationPredicatesSeeTheBandDimension() {
        // The Nether band's top lies between -65 (inside) and -64 (outside). 1008 is in the End
        // band and 600 is still Overworld.
        assertTrue(new LocationPredicate(Optional.of(NETHER)).matches(level, 0, -65, 0));
        assertFalse(new LocationPredicate(Optional.of(NETHER)).matches(level, 0, -64, 0));
        assertTrue(new LocationPredicate(Optional.of(END)).matches(level, 0, 1008, 0));
        assertTrue(new LocationPredicate(Optional.of(OVERWORLD)).matches(level, 0, 600, 0));
    }

    @Test
    void bandChangesFireChangedDimensionAndNetherTravel() {
        ServerPlayer p = TestWorld.player(level, 0, 70, 0);
        // 70 and 600 are both Overworld, so the six positions give four changes: to Nether at
        // -100, to End at 1050, back to Nether at -90 and to Overworld at 70.
        for (double y : new double[] {70, 600, -100, 1050, -90, 70}) {
            p.setPos(0, y, 0);
            p.tick();
        }
        assertEquals(List.of(new Fired(p, OVERWORLD, NETHER), new Fired(p, NETHER, END), new Fired(p, END, NETHER),
                new Fired(p, NETHER, OVERWORLD)), CriteriaTriggers.CHANGED_DIMENSION.fired);
        // Neither Nether stay so far both came from and returned to the Overworld. The next loop
        // does, and its recorded start is the entry point at -100.
        assertEquals(0, CriteriaTriggers.NETHER_TRAVEL.fired.size());
        for (double y : new double[] {-100, -90, 70}) {
            p.setPos(0, y, 0);
            p.tick();
        }
        assertEquals(1, CriteriaTriggers.NETHER_TRAVEL.fired.size());
        assertEquals(-100, CriteriaTriggers.NETHER_TRAVEL.fired.get(0).startPosition().y);
    }
}
