/*
 * At client start-up, hooks a renderer into HUD drawing and listens for notification payloads.
 */
package notificaciones.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import notificaciones.NotificationPayload;

@Environment(EnvType.CLIENT)
public class NotificacionesClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		NotificationRenderer renderer = new NotificationRenderer();
		HudRenderCallback.EVENT.register(renderer);

		ClientPlayNetworking.registerGlobalReceiver(NotificationPayload.ID, (payload, context) -> {
			// The network handler passes the work to the client thread, so the renderer's static
			// list changes on the thread that draws it, not on the network thread.
			context.client().execute(() -> {
				if (payload.clear()) {
					NotificationRenderer.clearAll();
				} else {
					NotificationRenderer.addNotification(new ActiveNotification(payload));
				}
			});
		});
	}
}
