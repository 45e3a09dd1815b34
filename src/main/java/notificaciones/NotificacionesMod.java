/*
 * Registers a server-to-client notification payload at start-up, plus an operator command that
 * builds and sends it. Under "notificacion" the command tree has three branches: clear, tipo1
 * (text only) and tipo2 (text plus another player's head). Each branch reads its arguments, builds
 * one NotificationPayload and sends that same instance to every selected player. The client acts
 * on the payload's clear flag, type string and position word. So the literals "tipo1" and "tipo2"
 * and the position words must match what the renderer tests for.
 */
package notificaciones;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificacionesMod implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("notificaciones");

	/**
	 * These are only tab-completion suggestions, and the posicion argument accepts any single
	 * word. The renderer matches "ariba", "abajo", "derecha" and "izquierda" as substrings and the
	 * centred names exactly. A word outside this list is drawn centred horizontally and in the
	 * vertical middle band.
	 */
	private static final List<String> POSITIONS = List.of(
			"ariba_derecha", "abajo_derecha", "ariba_izquierda",
			"abajo_izquierda", "centro", "centro_derecha", "centro_izquierda", "ariba_centro", "abajo_centro"
	);

	@Override
	public void onInitialize() {
		LOGGER.info("¡Mod de Notificaciones iniciado correctamente! Creado por Autor Ejemplo");

		// The payload type must be registered so ServerPlayNetworking can find its codec when
		// sending. The client registers its receiver under the same ID.
		PayloadTypeRegistry.playS2C().register(NotificationPayload.ID, NotificationPayload.CODEC);

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Permissions.require falls back to operator level 2 when no permission provider
			// decides "notificaciones.admin".
			dispatcher.register(class_2170.method_9247("notificacion")
					.requires(Permissions.require("notificaciones.admin", 2))

					.then(class_2170.method_9247("clear")
							.then(class_2170.method_9244("jugadores", class_2186.method_9308())
									.executes(ctx -> {
										Collection<class_3222> targets = class_2186.method_9312(ctx, "jugadores");
										// A clear payload carries placeholder text and zero
										// duration. The client checks the clear flag first and
										// empties its list instead of building a notification from
										// these fields.
										NotificationPayload payload = new NotificationPayload("", "", 0, "", "", Optional.empty(), true);
										for (class_3222 player : targets) {
											ServerPlayNetworking.send(player, payload);
										}
										// Returns 1 whether or not the selector matched anyone.
										return 1;
									})
							)
					)

					.then(class_2170.method_9244("jugadores", class_2186.method_9308())
							.then(class_2170.method_9247("tipo1")
									.then(class_2170.method_9244("titulo", StringArgumentType.string())
											.then(class_2170.method_9244("descripcion", StringArgumentType.string())
													.then(class_2170.method_9244("duracion", IntegerArgumentType.integer(1))
															.then(class_2170.method_9244("posicion", StringArgumentType.word())
																	.suggests((ctx, builder) -> class_2172.method_9265(POSITIONS, builder))
																	.executes(ctx -> {
																		Collection<class_3222> targets = class_2186.method_9312(ctx, "jugadores");
																		String title = StringArgumentType.getString(ctx, "titulo");
																		String description = StringArgumentType.getString(ctx, "descripcion");
																		int duration = IntegerArgumentType.getInteger(ctx, "duracion");
																		String position = StringArgumentType.getString(ctx, "posicion");

																		// With no head player, the payload's optional UUID
																		// field is empty.
																		sendNotification(targets, title, description, duration, "tipo1", position, null);
																		return 1;
																	})
															)
													)
											)
									)
							)

							.then(class_2170.method_9247("tipo2")
									.then(class_2170.method_9244("cabeza_jugador", class_2186.method_9305())
											.then(class_2170.method_9244("titulo", StringArgumentType.string())
													.then(class_2170.method_9244("descripcion", StringArgumentType.string())
															.then(class_2170.method_9244("duracion", IntegerArgumentType.integer(1))
																	.then(class_2170.method_9244("posicion", StringArgumentType.word())
																			.suggests((ctx, builder) -> class_2172.method_9265(POSITIONS, builder))
																			.executes(ctx -> {
																				Collection<class_3222> targets = class_2186.method_9312(ctx, "jugadores");
																				// The head may belong to someone other than the
																				// recipients. Only its UUID is sent, and each client
																				// looks it up in its own player list.
																				class_3222 headPlayer = class_2186.method_9315(ctx, "cabeza_jugador");
																				String title = StringArgumentType.getString(ctx, "titulo");
																				String description = StringArgumentType.getString(ctx, "descripcion");
																				int duration = IntegerArgumentType.getInteger(ctx, "duracion");
																				String position = StringArgumentType.getString(ctx, "posicion");

																				sendNotification(targets, title, description, duration, "tipo2", position, headPlayer.method_5667());
																				return 1;
																			})
																	)
															)
													)
											)
									)
							)
					)
			);
		});
	}

	/**
	 * Builds one payload shared by all recipients, with the clear flag off. The UUID becomes its
	 * string form, or an empty Optional when null.
	 */
	private void sendNotification(Collection<class_3222> players, String title, String description, int duration, String type, String position, @Nullable UUID playerUuid) {
		NotificationPayload payload = new NotificationPayload(title, description, duration, type, position, Optional.ofNullable(playerUuid == null ? null : playerUuid.toString()), false);
		for (class_3222 player : players) {
			ServerPlayNetworking.send(player, payload);
		}
	}
}
