/*
 * Checks that entities falling below the floor wrap to the top, and that block placement respects
 * the build limits. fall drops an entity from (5, y, 7) with motion (0.1, -3, 0.2) and a fall
 * distance of 40, then ticks it once. wrapped expects y 2000 at the same x and z, with the motion
 * kept and the fall distance reset to 0. The wrap flag is switched off after each test.
 */
package codx.onedimension;

import static codx.onedimension.OneDimensionConfig.setWorldWrapEnabled;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WorldWrapAndBuildLimitTest {
    final ServerLevel level = TestWorld.stacked();

    @AfterEach
    void off() {
        setWorldWrapEnabled(false);
    }

    static <E extends Entity> E fall(E e, double y) {
        e.setPos(5, y, 7);
        e.setDeltaMovement(new Vec3(0.1, -3, 0.2));
        e.fallDistance = 40;
        e.tick();
        return e;
    }

    static void wrapped(Entity e) {
        // All seven values are compared in one assertion, so any single mismatch fails it.
        assertArrayEquals(new double[] {5, 2000, 7, 0.1, -3, 0.2, 0},
                new double[] {e.getX(), e.getY(), e.getZ(), e.getDeltaMovement().x, e.getDeltaMovement().y,
                        e.getDeltaMovement().z, e.fallDistance});
    }

    @Test
    void playerWrapsOnlyWhenEnabledAndBelowTheFloor() {
        ServerPlayer p = TestWorld.player(level, 0, 0, 0);
        // With wrap off the player stays at -193. With it on, -192 is still inside the floor and
        // stays put, while -193 wraps.
        assertEquals(-193, fall(p, -193).getY());
        setWorldWrapEnabled(true);
        assertEquals(-192, fall(p, -192).getY());
        wrapped(fall(p, -193));
    }

    @Test
    void otherEntitiesWrapButNotPassengers() {
        assertEquals(-200, fall(new Entity(level), -200).getY());
        setWorldWrapEnabled(true);
        wrapped(fall(new Entity(level), -200));
        Entity rider = new Entity(level);
        // An entity riding another is not wrapped, even with the flag on.
        rider.startRiding(new Entity(level));
        assertEquals(-200, fall(rider, -200).getY());
    }

    @Test
    void placementRefusedAboveTopBandAndBelowFloor() {
        BlockItem stone = new BlockItem(Blocks.STONE, "minecraft:stone");
        // Inside heights are 1135 and -192, and the heights just beyond them are 1136 and -193.
        // Inside placements succeed and leave stone, outside ones fail and leave no stone, so the
        // build range is -192 to 1135 inclusive.
        for (int y : new int[] {1136, -193, 1135, -192}) {
            BlockPos pos = new BlockPos(0, y, 0);
            boolean inside = y == 1135 || y == -192;
            assertEquals(inside ? InteractionResult.SUCCESS : InteractionResult.FAIL,
                    stone.place(new BlockPlaceContext(level, pos)));
            assertEquals(inside, level.getBlockState(pos).is(Blocks.STONE));
        }
    }
}
