/*
 * Keeps the visible notifications in one static list, which the payload receiver adds to or clears
 * and the HUD callback reads every frame. Each frame walks the entries in arrival order and
 * measures the text to size the box. It picks x from the horizontal word in the position and y
 * from the vertical word plus how many earlier entries share that exact position. It then draws
 * the entry and feeds it the game ticks that have passed. Expired entries are removed only after
 * the loop.
 */
package notificaciones.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_8685;
import net.minecraft.class_9779;

/**
 * Draws up to three notifications, stacking those that share a position, and advances each
 * countdown once per game tick.
 */
@Environment(EnvType.CLIENT)
public class NotificationRenderer implements HudRenderCallback {
    /**
     * The list is static so the receiver's static calls and the registered renderer instance share
     * it; index 0 is the oldest entry.
     */
    private static final List<ActiveNotification> notifications = new ArrayList<>();
    private static final int MAX_NOTIFICATIONS = 3;
    private static final int MIN_WIDTH = 180;
    private static final int HEIGHT = 50;

    public static void addNotification(ActiveNotification notification) {
        // At capacity the oldest entry is dropped at once, without a fade, to make room.
        if (notifications.size() >= MAX_NOTIFICATIONS) notifications.remove(0);
        notifications.add(notification);
    }

    public static void clearAll() {
        notifications.clear();
    }

    private class_2561 parseColor(String text) {
        // Lets commands write formatting codes with &, such as &c, by swapping in the section sign
        // that legacy formatting uses.
        return class_2561.method_43470(text.replace("&", "§"));
    }

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client == null || notifications.isEmpty()) return;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        Map<String, Integer> counts = new HashMap<>();

        for (int i = 0; i < notifications.size(); i++) {
            ActiveNotification n = notifications.get(i);
            // Earlier entries with the same position string sit closer to the edge, and count is
            // this entry's slot in that stack.
            int count = counts.getOrDefault(n.position, 0);

            class_2561 titleText = parseColor(n.title);
            class_2561 descText = parseColor(n.description);

            int titleWidth = client.field_1772.method_27525(titleText);
            int descWidth = client.field_1772.method_27525(descText);

            boolean hasHead = n.type.equals("tipo2") && n.playerUuid != null;
            int offset = hasHead ? 44 : 10;
            // Width fits the wider text line plus left padding and 10 pixels on the right, never
            // below 180. The 44-pixel padding leaves room for the 32-pixel head. Text 200 wide
            // without a head gives max(180, 220) = 220.
            int width = Math.max(MIN_WIDTH, Math.max(titleWidth, descWidth) + offset + 10);

            int x;
            // The centred names are matched exactly before the substring tests, so
            // "centro_derecha" and "centro_izquierda" still reach the side branches.
            if (n.position.equals("centro") || n.position.equals("ariba_centro") || n.position.equals("abajo_centro")) {
                x = (screenWidth - width) / 2;
            } else if (n.position.contains("derecha")) {
                x = screenWidth - width - 10;
            } else if (n.position.contains("izquierda")) {
                x = 10;
            } else {
                x = (screenWidth - width) / 2;
            }

            int y;
            if (n.position.contains("ariba")) {
                // Top stacks go down in steps of 60 (height plus gap), so slot 2 sits at 10 + 120
                // = 130.
                y = 10 + (count * (HEIGHT + 10));
            } else if (n.position.contains("abajo")) {
                // Bottom stacks grow upward: on a 480-high screen slot 0 is at 420 and slot 1 at
                // 360.
                y = screenHeight - HEIGHT - 10 - (count * (HEIGHT + 10));
            } else {
                // Centre positions and unknown words start at the vertical middle and stack
                // downward.
                int centerY = (screenHeight - HEIGHT) / 2;
                y = centerY + (count * (HEIGHT + 10));
            }

            renderNotification(drawContext, client, n, x, y, width, titleText, descText);
            // One tick() per game tick since the last frame, whatever the frame rate.
            for (n.partialTicks += tickCounter.method_60636(); n.partialTicks >= 1; n.partialTicks--) n.tick();
            counts.put(n.position, count + 1);
        }
        // Removal waits until after the indexed loop so the list is not changed while it is
        // walked. An entry is therefore still drawn in the frame in which it expires.
        notifications.removeIf(ActiveNotification::isExpired);
    }

    private void renderNotification(class_332 context, class_310 client, ActiveNotification n, int x, int y, int width, class_2561 titleText, class_2561 descText) {
        // Alpha from 0 to 1 becomes the top byte of each ARGB colour. For example, alpha 0.5 gives
        // 127, so the background is 0x7F1A1A1A.
        int alphaInt = (int)(n.alpha * 255);
        int backgroundColor = (alphaInt << 24) | 0x1A1A1A;
        int borderColor = (alphaInt << 24) | 0x444444;

        // The background is filled first, then four 1-pixel edges are drawn over it.
        context.method_25294(x, y, x + width, y + HEIGHT, backgroundColor);
        context.method_25294(x, y, x + width, y + 1, borderColor);
        context.method_25294(x, y + HEIGHT - 1, x + width, y + HEIGHT, borderColor);
        context.method_25294(x, y, x + 1, y + HEIGHT, borderColor);
        context.method_25294(x + width - 1, y, x + width, y + HEIGHT, borderColor);

        int textOffset = 8;
        boolean hasHead = n.type.equals("tipo2") && n.playerUuid != null;

        // The head needs the player to be in this client's player list. If the lookup fails, the
        // text stays at offset 8 even though the width was sized for a head.
        if (hasHead && client.method_1562() != null) {
            class_640 playerEntry = client.method_1562().method_2871(n.playerUuid);
            if (playerEntry != null) {
                class_8685 skin = playerEntry.method_52810();
                // Ajuste de UV para la cabeza (base + capa exterior)
                context.method_25293(skin.comp_1626(), x + 6, y + 6, 32, 32, 8, 8, 8, 8, 64, 64);
                // This is drawn after the face at u 8 so the region at u 40 lands on top of it in
                // the same 32-pixel square.
                context.method_25293(skin.comp_1626(), x + 6, y + 6, 32, 32, 40, 8, 8, 8, 64, 64);
                textOffset += 36;
            }
        }

        context.method_51439(client.field_1772, titleText, x + textOffset, y + 12, 0xFFFFFF | (alphaInt << 24), true);
        context.method_51439(client.field_1772, descText, x + textOffset, y + 24, 0xCCCCCC | (alphaInt << 24), false);

        float progress = n.getProgress();
        // The bar is green above two thirds remaining, yellow above one third and red after that.
        // Its own alpha byte is replaced by the notification's.
        int barColor = progress > 0.66f ? 0xFF55FF55 : (progress > 0.33f ? 0xFFFFFF55 : 0xFFFF5555);
        // The bar spans the box minus 2-pixel margins, scaled by remaining time: width 220 at
        // progress 0.5 gives 108.
        int barWidth = (int) ((width - 4) * progress);
        context.method_25294(x + 2, y + HEIGHT - 4, x + 2 + barWidth, y + HEIGHT - 2, (alphaInt << 24) | (barColor & 0xFFFFFF));
    }
}
