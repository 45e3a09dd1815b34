// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        // A second codec for the same id replaces the first, where Fabric throws.
        codecs.put(id, codec);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_9139<class_9129, class_8710> codec(class_8710.class_9154<?> id) {
        class_9139 codec = codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("No codec registered for payload " + id.id());
        return codec;
    }
}
