// Stand-in for Forge's SimpleChannel: each message is encoded under its id, decoded on the other side and handled there.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
    private final Map<Class<?>, MessageBuilder<?>> byClass = new LinkedHashMap<>();
    private final Map<Integer, MessageBuilder<?>> byId = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) { CHANNELS.put(name, this); }

    public Map<Integer, MessageBuilder<?>> messages() { return byId; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) { return new MessageBuilder<>(type, id); }
    /**
     * The direction is ignored, whereas Forge drops a message that arrives going the other way.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type, id); }

    public <M> void sendToServer(M message) { deliver(message, Minecraft.m_91087_().connection.player); }
    /**
     * Connection and direction are ignored: the message is handled at once in this process, with a
     * null sender.
     */
    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) { deliver(message, null); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        MessageBuilder<M> sent = (MessageBuilder<M>) byClass.get(message.getClass());
        if (sent == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(sent.id);
        sent.encoder.accept(message, buf);
        MessageBuilder<Object> received = (MessageBuilder<Object>) byId.get(buf.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.consumer.accept(received.decoder.apply(buf), () -> context);
    }

    public class MessageBuilder<M> {
        public final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, int id) { this.type = type; this.id = id; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        /**
         * The consumer is stored and later called as is; Forge's version runs it on the main
         * thread and marks the packet handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() {
            byClass.put(type, this);
            byId.put(id, this);
        }
    }
}
