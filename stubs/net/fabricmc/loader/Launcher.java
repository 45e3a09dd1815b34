// Stand-in for the game: starts the mod from fabric.mod.json, takes typed chat and prints each frame.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_9779;

public final class Launcher {
    private final Consumer<String> out;
    private final List<class_3222> players = new ArrayList<>();
    private final class_2170 commands;
    private int frame;

    public Launcher(Consumer<String> out, String... names) throws ReflectiveOperationException {
        this.out = out;
        for (String name : names) {
            // Only the first player's payloads reach the client receivers; every other player's
            // payload is printed with its byte count instead.
            players.add(new class_3222(name, players.isEmpty() ? ClientPlayNetworking::receive
                    : (id, buf) -> out.accept(name + " <- " + id.id() + " (" + buf.buf.readableBytes() + " bytes)")));
        }
        class_310 client = new class_310();
        Launcher.<ModInitializer>entrypoints("main").forEach(ModInitializer::onInitialize);
        Launcher.<ClientModInitializer>entrypoints("client").forEach(ClientModInitializer::onInitializeClient);
        commands = new class_2170();
        client.join(new class_634(players));
    }

    /** "/command" from the local player (level 4) or "NAME: /command" from NAME (level 0); a tab asks for completions. */
    public void input(String line) {
        class_3222 named = players.stream().filter(p -> line.startsWith(p.name() + ": ")).findFirst().orElse(null);
        String text = named == null ? line : line.substring(named.name().length() + 2);
        class_3222 player = named == null ? players.get(0) : named;
        // The first player gets level 4 and every other player level 0.
        class_2168 source = new class_2168(player, players, player == players.get(0) ? 4 : 0);
        try {
            if (text.startsWith("/") && text.endsWith("\t")) {
                out.accept(String.join(" ", commands.getDispatcher().getCompletionSuggestions(text.substring(1, text.length() - 1), source)));
            } else if (text.startsWith("/")) {
                commands.execute(source, text);
            }
        } catch (CommandSyntaxException e) {
            out.accept(e.getMessage());
        }
        out.accept("frame " + ++frame);
        // 60 frames a second: a third of a game tick apart.
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(out), new class_9779(20 / 60f));
    }

    public static void datagen(Consumer<String> out) throws ReflectiveOperationException {
        for (DataGeneratorEntrypoint entrypoint : Launcher.<DataGeneratorEntrypoint>entrypoints("fabric-datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            entrypoint.onInitializeDataGenerator(generator);
            out.accept(entrypoint.getClass().getName() + ": " + generator.packs.size() + " pack(s) created");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> entrypoints(String kind) throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        Reader json = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8);
        for (JsonElement name : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            created.add((T) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return created;
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("Usage: Launcher NAME... | Launcher --datagen");
        } else if (args[0].equals("--datagen")) {
            datagen(System.out::println);
        } else {
            Launcher game = new Launcher(System.out::println, args);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line = in.readLine(); line != null; line = in.readLine()) game.input(line);
        }
    }
}
