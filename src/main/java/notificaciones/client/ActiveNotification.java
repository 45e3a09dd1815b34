/*
 * Holds the client-side state of one shown notification. The constructor turns the payload's
 * seconds into a tick countdown, and tick() lowers it while moving alpha through fade-in, hold and
 * fade-out. The renderer reads alpha and getProgress() and drops the object once isExpired() is
 * true.
 */
package notificaciones.client;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import notificaciones.NotificationPayload;

@Environment(EnvType.CLIENT)
public class ActiveNotification {
    public final String title;
    public final String description;
    public final int maxDuration;
    public int currentDuration;
    public final String type;
    public final String position;
    public final UUID playerUuid;
    public float alpha = 0f;
    // Game ticks elapsed and not yet passed to tick().
    public float partialTicks;

    public ActiveNotification(NotificationPayload payload) {
        this.title = payload.title();
        this.description = payload.description();
        // Converts seconds to ticks at 20 per second, so a duration of 5 gives 100.
        this.maxDuration = payload.duration() * 20;
        this.currentDuration = this.maxDuration;
        this.type = payload.type();
        this.position = payload.position();
        this.playerUuid = payload.playerUuid().map(UUID::fromString).orElse(null);
    }

    public void tick() {
        if (currentDuration > 0) {
            currentDuration--;
            // With maxDuration 100, alpha rises by 0.1 on each tick while the count goes from 99
            // to 91. It snaps to 1 from 90, then falls by 0.1 per tick once the count is below 10.
            if (currentDuration > maxDuration - 10) {
                alpha = Math.min(1f, alpha + 0.1f);
            } else if (currentDuration < 10) {
                alpha = Math.max(0f, alpha - 0.1f);
            } else {
                alpha = 1f;
            }
        }
    }

    public boolean isExpired() {
        return currentDuration <= 0 && alpha <= 0f;
    }

    public float getProgress() {
        return (float) currentDuration / maxDuration;
    }
}
