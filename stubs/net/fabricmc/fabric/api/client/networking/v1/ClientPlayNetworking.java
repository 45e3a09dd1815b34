// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // A second handler for the same id replaces the first, where Fabric refuses it and returns
        // false.
        RECEIVERS.put(id, handler);
    }

    /** The client end of the connection; a payload with no receiver is dropped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_8710.class_9154<?> id, class_9129 buf) {
        PlayPayloadHandler handler = RECEIVERS.get(id);
        if (handler != null) {
            handler.receive(PayloadTypeRegistry.playS2C().codec(id).decode(buf), new Context(class_310.method_1551()));
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
