/*
 * Tests portal travel inside one stacked level, where every destination is the same ServerLevel.
 * enterEndPortal feeds a player to the end portal's entityInside at x 0, z 0 and the given Y. at()
 * compares a position component by component with no tolerance.
 */
package codx.onedimension;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndPortalBlock;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class PortalsTest {
    final ServerLevel level = TestWorld.stacked();
    final EndPortalBlock endPortal = new EndPortalBlock();

    static void at(Vec3 v, double x, double y, double z) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.x, v.y, v.z});
    }

    void enterEndPortal(ServerPlayer p, int y) {
        endPortal.entityInside(Blocks.AIR.defaultBlockState(), level, new BlockPos(0, y, 0), p, null, false);
    }

    @Test
    void netherPortalEachDirection() {
        NetherPortalBlock portal = new NetherPortalBlock();
        // From the Nether band at -65, x and z are multiplied by 8 (100→800, -40→-320) plus 0.5
        // for the block centre, landing at Y 64 by an existing portal. The reverse trip divides by
        // 8 and has to create a portal at -128.
        TeleportTransition out = portal.getPortalDestination(level, TestWorld.player(level, 100, -65, -40),
                new BlockPos(100, -65, -40));
        assertSame(level, out.newLevel());
        at(out.position(), 800.5, 64, -319.5);
        assertFalse(portal.lastCreatePortal);
        TeleportTransition in = portal.getPortalDestination(level, TestWorld.player(level, 800, -64, -320),
                new BlockPos(800, -64, -320));
        assertSame(level, in.newLevel());
        at(in.position(), 100.5, -128, -39.5);
        assertTrue(portal.lastCreatePortal);
    }

    @Test
    void endPortalInEndBandShowsCreditsIfUnseenElseGoesToRespawn() {
        ServerPlayer p = TestWorld.player(level, 0, 1050, 0);
        // The first entry in the End band only marks the credits as seen and leaves the player in
        // place. The second sends them to the respawn point's Y at the block centre.
        enterEndPortal(p, 1050);
        assertTrue(p.seenCredits);
        at(p.position(), 0, 1050, 0);
        enterEndPortal(p, 1050);
        at(p.position(), 0.5, level.getRespawnData().pos().getY(), 0.5);
    }

    @Test
    void endPortalBelowEndBandGoesToPlatformAtSpawnPlus1008() {
        ServerPlayer p = TestWorld.player(level, 0, 60, 0);
        // From below the End band the player reaches a built platform, with obsidian at 1056 and
        // air above, and stands at 1057.
        enterEndPortal(p, 60);
        assertFalse(p.seenCredits);
        assertTrue(level.getBlockState(new BlockPos(100, 1056, 0)).is(Blocks.OBSIDIAN));
        assertTrue(level.getBlockState(new BlockPos(100, 1057, 0)).isAir());
        at(p.position(), 100.5, 1057, 0.5);
    }

    @Test
    void endGatewayInEndBandActsAsInTheEnd() {
        // A gateway in the Overworld band gives no destination. In the End band it finds an exit
        // and places end stone there.
        assertNull(new TheEndGatewayBlockEntity().getPortalPosition(level, new BlockPos(0, 70, 100)));
        at(new TheEndGatewayBlockEntity().getPortalPosition(level, new BlockPos(0, 1070, 100)), -1.5, 1093, 1278.5);
        assertTrue(level.getBlockState(new BlockPos(0, 1083, 1280)).is(Blocks.END_STONE));
    }

    @Test
    void dragonFightOriginIs0_1008_0() {
        // The dragon fight is centred on the End band at 1008.
        assertEquals(new BlockPos(0, 1008, 0), level.getDragonFight().origin());
    }
}
