// Stand-in for the host (Fabric API): one direction of the in-process play connection, carrying payloads through their codecs.
package net.fabricmc.fabric.impl.networking;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTransport<C> {
    public static final PayloadTransport<net.minecraft.class_3244> C2S = new PayloadTransport<>(PayloadTypeRegistry.playC2S());
    public static final PayloadTransport<net.minecraft.class_310> S2C = new PayloadTransport<>(PayloadTypeRegistry.playS2C());

    private final PayloadTypeRegistry<class_9129> types;
    private final Map<class_2960, BiConsumer<class_8710, C>> receivers = new HashMap<>();

    private PayloadTransport(PayloadTypeRegistry<class_9129> types) {
        this.types = types;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends class_8710> boolean register(class_8710.class_9154<T> id, BiConsumer<T, C> receiver) {
        return receivers.putIfAbsent(id.id(), (BiConsumer<class_8710, C>) (BiConsumer<?, C>) receiver) == null;
    }

    public synchronized boolean canSend(class_8710.class_9154<?> id) {
        return types.get(id) != null && receivers.containsKey(id.id());
    }

    /**
     * The receiver runs at once on the calling thread, inside send, after an in-memory encode and
     * decode, whereas a real connection delivers payloads later and apart from the send call.
     * Payloads whose receiver or context is missing are dropped without error.
     */
    public void send(class_8710 payload, C context, class_5455 registries) {
        class_8710 received = roundTrip(payload, registries);
        BiConsumer<class_8710, C> receiver;
        synchronized (this) {
            receiver = receivers.get(payload.method_56479().id());
        }
        if (receiver != null && context != null) receiver.accept(received, context);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_8710> T roundTrip(T payload, class_5455 registries) {
        class_8710.class_9154<T> id = (class_8710.class_9154<T>) payload.method_56479();
        class_9139<? super class_9129, T> codec = types.get(id);
        if (codec == null) throw new IllegalArgumentException("Payload type " + id + " is not registered in this direction");
        class_9129 out = new class_9129(registries);
        codec.encode(out, payload);
        class_9129 in = new class_9129(out.toByteArray(), registries);
        T decoded = codec.decode(in);
        if (in.readableBytes() != 0) {
            throw new IllegalStateException("Payload " + id + " left " + in.readableBytes() + " unread bytes");
        }
        return decoded;
    }
}
