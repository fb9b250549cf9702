/*
 * Sends the band layout of the player's level generator to that player and installs it on the
 * client. sendTo turns each band into a row through rows and sends them in one Payload. On the
 * client, register routes the decoded payload to receive, which hands the rows to ClientLayout.
 * The encoder and decoder write and read the same fields in the same order.
 */
package codx.onedimension.network;

import codx.codxlib.api.network.CodxNetwork;
import codx.onedimension.util.ClientLayout;
import codx.onedimension.util.DimensionIds;
import codx.onedimension.worldgen.BandLayout;
import codx.onedimension.worldgen.BandSpec;
import codx.onedimension.worldgen.StackedChunkGenerator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * Server → client sync of the active band layout's positions, one row per band, keyed by
 * dimension name. On the client the rows replace the layout held by {@link ClientLayout}.
 */
public final class BandSync {

    private BandSync() {}

    public static void register() {
        CodxNetwork.registerClientbound(Payload.TYPE, Payload.CODEC, BandSync::receive);
    }

    public static void sendTo(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel)) return;
        ServerLevel level = player.level();
        // Levels whose generator is not a StackedChunkGenerator send no payload at all.
        if (!(level.getChunkSource().getGenerator() instanceof StackedChunkGenerator stacked)) return;
        CodxNetwork.sendToPlayer(player, new Payload(rows(stacked.layout())));
    }

    private static void receive(Payload payload) {
        // The whole row list is given to ClientLayout in one call rather than merged band by band.
        ClientLayout.accept(ClientLayout.Layout.of(payload.rows()));
    }

    /**
     * Rows keep the order of layout.bands(), so the client sees the bands in server order.
     */
    private static List<ClientLayout.Row> rows(BandLayout layout) {
        List<ClientLayout.Row> rows = new ArrayList<>(layout.bands().size());
        for (BandSpec b : layout.bands()) {
            // The ceiling is sent one past the band's top, so a band with floorY 0 and ceilingY 63
            // becomes the row (name, 0, 64, enabled).
            rows.add(new ClientLayout.Row(DimensionIds.name(b.dimension()), b.floorY(),
                    b.ceilingY() + 1, b.enabled()));
        }
        return rows;
    }

    /** The synced layout payload. Each row's {@code ceilingY} is one past the band's ceiling. */
    public record Payload(List<ClientLayout.Row> rows) implements CustomPacketPayload {
        public static final Type<Payload> TYPE = new Type<>(DimensionIds.modId("band_layout"));

        public static final StreamCodec<RegistryFriendlyByteBuf, Payload> CODEC =
                StreamCodec.of(
                        (buf, p) -> {
                            // The count goes first so the decoder knows how many rows follow; an
                            // empty layout writes only a zero.
                            buf.writeVarInt(p.rows.size());
                            for (ClientLayout.Row r : p.rows) {
                                buf.writeUtf(r.dimension());
                                buf.writeVarInt(r.floorY());
                                buf.writeVarInt(r.ceilingY());
                                buf.writeBoolean(r.enabled());
                            }
                        },
                        buf -> {
                            int count = buf.readVarInt();
                            List<ClientLayout.Row> rows = new ArrayList<>(count);
                            for (int i = 0; i < count; i++) {
                                // Java evaluates arguments left to right, so the reads happen in
                                // the same order as the writes above: name, floor, ceiling, flag.
                                rows.add(new ClientLayout.Row(buf.readUtf(), buf.readVarInt(),
                                        buf.readVarInt(), buf.readBoolean()));
                            }
                            return new Payload(rows);
                        });

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
