/*
 * Carries one notification, or a clear order, from server to client. CODEC writes the seven record
 * fields in declaration order and reads them back in that same order. Decode and encode must stay
 * in step, because the stream carries no field names. The ID names the channel
 * notificaciones:notification, which the server's registration and the client's receiver both use.
 */
package notificaciones;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record NotificationPayload(String title, String description, int duration, String type, String position, Optional<String> playerUuid, boolean clear) implements class_8710 {
    public static final class_8710.class_9154<NotificationPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("notificaciones", "notification"));

    /**
     * Strings share one codec, duration uses an integer codec, the UUID uses an optional wrapper
     * around the string codec, and clear uses a boolean codec.
     */
    public static final class_9139<class_9129, NotificationPayload> CODEC =
            new class_9139<>() {
                @Override
                public NotificationPayload decode(class_9129 buf) {
                    return new NotificationPayload(
                            class_9135.field_48554.decode(buf),
                            class_9135.field_48554.decode(buf),
                            class_9135.field_49675.decode(buf),
                            class_9135.field_48554.decode(buf),
                            class_9135.field_48554.decode(buf),
                            class_9135.method_56382(class_9135.field_48554).decode(buf),
                            class_9135.field_48547.decode(buf)
                    );
                }

                @Override
                public void encode(class_9129 buf, NotificationPayload value) {
                    class_9135.field_48554.encode(buf, value.title());
                    class_9135.field_48554.encode(buf, value.description());
                    class_9135.field_49675.encode(buf, value.duration());
                    class_9135.field_48554.encode(buf, value.type());
                    class_9135.field_48554.encode(buf, value.position());
                    class_9135.method_56382(class_9135.field_48554).encode(buf, value.playerUuid());
                    class_9135.field_48547.encode(buf, value.clear());
                }
            };

    /**
     * Returns the shared ID so the networking layer can match this payload to its codec.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
