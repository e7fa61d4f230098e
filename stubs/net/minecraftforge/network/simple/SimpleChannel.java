// Stand-in for Forge's SimpleChannel: a message crosses as bytes, decoded and handled on the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void receive(FriendlyByteBuf buffer, ServerPlayer sender) {
            M message = decoder.apply(buffer);
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            handler.accept(message, () -> context);
        }
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        ids.put(type, id);
        messages.put(id, new Message<>(encoder, decoder, handler));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Delivers at once only to the local player's server player and drops the rest, unlike
        // Forge, which sends to any target.
        if (target.player() == Minecraft.m_91087_().f_91074_.f_108617_.serverPlayer) transfer(message, null);
    }

    public <M> void sendToServer(M message) { transfer(message, Minecraft.m_91087_().f_91074_.f_108617_.serverPlayer); }

    @SuppressWarnings("unchecked")
    private <M> void transfer(M message, ServerPlayer sender) {
        int id = ids.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeInt(id);
        ((Message<M>) messages.get(id)).encoder.accept(message, buffer);
        messages.get(buffer.readInt()).receive(buffer, sender);
    }
}
