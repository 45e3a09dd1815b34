// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9135 {
    /**
     * Prefixes a four-byte length and checks no maximum; Minecraft's string codec writes a VarInt
     * length and rejects over-long strings.
     */
    class_9139<class_9129, String> field_48554 = of((b, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        b.buf.writeInt(bytes.length).writeBytes(bytes);
    }, b -> b.buf.readCharSequence(b.buf.readInt(), StandardCharsets.UTF_8).toString());
    class_9139<class_9129, Integer> field_49675 = of((b, i) -> b.buf.writeInt(i), b -> b.buf.readInt());
    class_9139<class_9129, Boolean> field_48547 = of((b, v) -> b.buf.writeBoolean(v), b -> b.buf.readBoolean());

    static <T> class_9139<class_9129, Optional<T>> method_56382(class_9139<class_9129, T> codec) {
        return of((b, value) -> {
            b.buf.writeBoolean(value.isPresent());
            value.ifPresent(v -> codec.encode(b, v));
        }, b -> b.buf.readBoolean() ? Optional.of(codec.decode(b)) : Optional.empty());
    }

    private static <T> class_9139<class_9129, T> of(BiConsumer<class_9129, T> encoder, Function<class_9129, T> decoder) {
        return new class_9139<>() {
            @Override
            public T decode(class_9129 buf) {
                return decoder.apply(buf);
            }

            @Override
            public void encode(class_9129 buf, T value) {
                encoder.accept(buf, value);
            }
        };
    }
}
