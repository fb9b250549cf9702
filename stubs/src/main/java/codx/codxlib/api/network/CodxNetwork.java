// Stand-in for the maker's library codx.codxlib.api.network.CodxNetwork (written from One Dimension's calls
// only): a loopback, sending encodes the payload, decodes the bytes and hands the copy to the client handler.
package codx.codxlib.api.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.LoggerFactory;

public final class CodxNetwork {
    private static final Map<CustomPacketPayload.Type<?>, Channel<?>> CLIENTBOUND = new ConcurrentHashMap<>();

    private CodxNetwork() {
    }

    public static <T extends CustomPacketPayload> void registerClientbound(
            CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, Consumer<T> handler) {
        if (CLIENTBOUND.putIfAbsent(type, new Channel<>(codec, handler)) != null) {
            throw new IllegalStateException("Clientbound payload " + type.id() + " is already registered");
        }
    }

    public static <T extends CustomPacketPayload> void sendToPlayer(ServerPlayer player, T payload) {
        Channel<?> channel = CLIENTBOUND.get(payload.type());
        if (channel != null) channel.deliver(payload);
        else LoggerFactory.getLogger("CodxLib").warn("No clientbound payload registered for {}; not sent", payload.type().id());
    }

    private record Channel<T>(StreamCodec<RegistryFriendlyByteBuf, T> codec, Consumer<T> handler) {
        @SuppressWarnings("unchecked")
        void deliver(Object payload) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            codec.encode(buf, (T) payload);
            T received = codec.decode(buf);
            if (buf.readableBytes() != 0) throw new IllegalStateException("Payload decoder left bytes unread");
            handler.accept(received);
        }
    }
}
