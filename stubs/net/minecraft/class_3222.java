// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BiConsumer;

/**
 * Name-derived here; Minecraft returns the stored UUID.
 */
public record class_3222(String name, BiConsumer<class_8710.class_9154<?>, class_9129> connection) {
    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
