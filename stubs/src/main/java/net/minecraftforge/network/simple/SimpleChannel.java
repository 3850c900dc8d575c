// Stand-in for Forge 47: a message channel delivering in-process; every message is encoded and decoded, recorded, and handed to the other side's handler when the host has plugged that side in.
package net.minecraftforge.network.simple;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
    /**
     * Host hooks. serverSender: the ServerPlayer that client-to-server messages come from; while null,
     * sendToServer only records. deliverToClients: when true, server-to-client messages run their handler
     * (client side, sender null). The executors run enqueueWork'ed work (default: at once, on this thread).
     */
    public static Supplier<ServerPlayer> serverSender;
    public static boolean deliverToClients;
    public static Consumer<Runnable> serverExecutor = Runnable::run;
    public static Consumer<Runnable> clientExecutor = Runnable::run;

    private final ResourceLocation name;
    private final Map<Class<?>, MessageEntry<?>> messages = new LinkedHashMap<>();
    /** Every message sent on this channel, in order. */
    public final List<SentMessage> sent = new ArrayList<>();

    /**
     * The protocol version is discarded, whereas Forge keeps it for the handshake that compares
     * channel versions between client and server.
     */
    public SimpleChannel(ResourceLocation name, String protocolVersion) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, messageType, encoder, decoder, handler, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                    Optional<NetworkDirection> direction) {
        for (MessageEntry<?> e : messages.values()) {
            if (e.index == index) throw new IllegalArgumentException("Message index " + index + " already used on " + name);
        }
        messages.put(messageType, new MessageEntry<>(index, messageType, encoder, decoder, handler, direction.orElse(null)));
    }

    public boolean isRegistered(Class<?> messageType) {
        return messages.containsKey(messageType);
    }

    /**
     * Forge writes the packet to the server connection and returns; this stub instead records it
     * and, only when serverSender yields a player, decodes it and runs the handler synchronously
     * on the calling thread.
     */
    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction) {
        MessageEntry<M> entry = (MessageEntry<M>) messages.get(message.getClass());
        if (entry == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        if (entry.direction != null && entry.direction != direction) {
            throw new IllegalStateException("Message " + message.getClass().getName() + " is registered for " + entry.direction + ", sent as " + direction);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        if (entry.encoder != null) entry.encoder.accept(message, buf);
        byte[] bytes = buf.toByteArray();
        boolean toServer = direction == NetworkDirection.PLAY_TO_SERVER;
        ServerPlayer sender = toServer && serverSender != null ? serverSender.get() : null;
        boolean delivered = toServer ? sender != null : deliverToClients;
        SentMessage record = new SentMessage(direction, message, bytes);
        sent.add(record);
        if (!delivered) return;
        // As on Forge's receiving side, the handler gets an object decoded from the wire bytes;
        // with no decoder, this stub passes the sent object itself.
        M received = entry.decoder != null ? entry.decoder.apply(new FriendlyByteBuf(bytes)) : message;
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender, toServer ? serverExecutor : clientExecutor);
        if (entry.handler != null) entry.handler.accept(received, () -> ctx);
        record.received = received;
        record.handled = ctx.getPacketHandled();
    }

    /** One sent message: direction, message, wire bytes; received/handled set when delivered. */
    public static class SentMessage {
        public final NetworkDirection direction;
        public final Object message;
        public final byte[] bytes;
        public Object received;
        public boolean handled;

        SentMessage(NetworkDirection direction, Object message, byte[] bytes) {
            this.direction = direction;
            this.message = message;
            this.bytes = bytes;
        }

        @Override
        public String toString() {
            return direction + " " + message;
        }
    }

    private static final class MessageEntry<M> {
        final int index;
        final Class<M> type;
        final BiConsumer<M, FriendlyByteBuf> encoder;
        final Function<FriendlyByteBuf, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;
        final NetworkDirection direction;

        MessageEntry(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                     BiConsumer<M, Supplier<NetworkEvent.Context>> handler, NetworkDirection direction) {
            this.index = index;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
            this.direction = direction;
        }
    }
}
