/*
 * Runs the notification mod end to end in one shared game of two players, typing chat lines and
 * matching the printed lines of the resulting frame. Steve, listed first, sends at level 4 and his
 * payloads reach the client renderer, while Alex is level 0 and his payloads are only printed.
 * Each test starts on an empty HUD because clearHud runs the clear command first, and type empties
 * the shared buffer, so each check sees only its own input's output.
 */
package notificaciones;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_9129;
import notificaciones.server.notificacionesServer.NotificationPosition;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NotificacionesTest {
    private static final List<String> out = new ArrayList<>();
    private static Launcher game;

    @BeforeAll
    static void start() throws Exception {
        // Order matters here: the first name becomes the local, level-4 player.
        game = new Launcher(out::add, "Steve", "Alex");
    }

    @BeforeEach
    void clearHud() {
        type("/notificacion clear Steve");
    }

    /** Types one line and gives what it printed, its frame included. */
    private static List<String> type(String line) {
        // Clearing first keeps earlier inputs out of the result; the copy survives the next call's
        // clear.
        out.clear();
        game.input(line);
        return List.copyOf(out);
    }

    /** Shows a notification at each position on an empty HUD and gives the last frame. */
    private static List<String> show(String... positions) {
        List<String> lines = type("/notificacion clear Steve");
        // Only the last frame is returned, and every earlier notification, each lasting 5 seconds,
        // is still drawn in it.
        for (String position : positions) lines = type("/notificacion Steve tipo1 A B 5 " + position);
        return lines;
    }

    private static boolean drawn(List<String> lines, String regex) {
        // String.matches needs the whole line to match, so the added .* turns the pattern into a
        // prefix test.
        return lines.stream().anyMatch(l -> l.matches(regex + ".*"));
    }

    @Test
    void tipo1ReachesEveryoneAndIsDrawnTopRight() {
        List<String> lines = type("/notificacion @a tipo1 \"Hola\" \"&aMundo\" 3 ariba_derecha");
        assertTrue(drawn(lines, "Alex <- notificaciones:notification"));
        // 237 to 417 is a 180-wide box ending 10 short of the 427-wide window, and the leading 00
        // shows it is still fully faded on its first frame.
        assertTrue(drawn(lines, "fill 237 10 417 60 #001A1A1A"));
        assertTrue(drawn(lines, "text \"§aMundo\" 245 34 #00CCCCCC"));
    }

    @Test
    void tipo2DrawsTheHeadAndMovesTheText() {
        List<String> lines = type("/notificacion Steve tipo2 Alex \"Hola\" \"Mundo\" 2 abajo_izquierda");
        // The head is drawn twice from Alex's skin, at uv 8,8 and 40,8, and the text starts at 54,
        // beside the 32-wide head that begins at 16.
        assertTrue(drawn(lines, "texture minecraft:skins/alex 16 186 32x32 uv 8,8"));
        assertTrue(drawn(lines, "texture minecraft:skins/alex 16 186 32x32 uv 40,8"));
        assertTrue(drawn(lines, "text \"Hola\" 54 192 "));
    }

    @Test
    void clearEmptiesTheHud() {
        show("centro");
        assertFalse(drawn(type("/notificacion clear @a"), "fill"));
    }

    @Test
    void levelZeroPlayerIsRefused() {
        // The NAME: prefix makes Alex the sender at level 0, so the command node is hidden from
        // him.
        List<String> lines = type("Alex: /notificacion @a tipo1 A B 2 centro");
        assertEquals("Unknown or incomplete command", lines.get(0));
        assertFalse(drawn(lines, "fill"));
    }

    @Test
    void completesPositions() {
        // The trailing tab asks for completions of the last word.
        assertEquals("abajo_derecha abajo_izquierda abajo_centro", type("/notificacion @a tipo1 \"A\" \"B\" 5 ab\t").get(0));
    }

    @Test
    void datagenCreatesOnePack() throws Exception {
        List<String> lines = new ArrayList<>();
        Launcher.datagen(lines::add);
        assertTrue(drawn(lines, ".*DataGenerator: 1 pack"));
    }

    @Test
    void fromNameIgnoresCaseAndFallsBackToTopRight() {
        assertEquals(NotificationPosition.BOTTOM_LEFT, NotificationPosition.fromName("ABAJO_izquierda"));
        assertEquals(NotificationPosition.TOP_RIGHT, NotificationPosition.fromName("nada"));
        assertEquals(NotificationPosition.TOP_RIGHT, NotificationPosition.fromName(null));
    }

    @Test
    void codecRoundTripsWithAndWithoutUuid() {
        for (Optional<String> uuid : List.of(Optional.<String>empty(), Optional.of("uuid"))) {
            NotificationPayload sent = new NotificationPayload("T", "D", 4, "tipo2", "centro", uuid, true);
            class_9129 buf = new class_9129();
            NotificationPayload.CODEC.encode(buf, sent);
            assertEquals(sent, NotificationPayload.CODEC.decode(buf));
        }
    }

    @Test
    void positionsPlaceAndStack() {
        List<String> lines = show("ariba_izquierda", "ariba_izquierda", "centro_derecha");
        // A second box in the same corner stacks 60 lower (10 to 70), and centro_derecha is
        // centred vertically: (240 - 50) / 2 = 95.
        assertTrue(drawn(lines, "fill 10 10 190 60 ") && drawn(lines, "fill 10 70 ") && drawn(lines, "fill 237 95 "));
        lines = show("abajo_derecha", "abajo_derecha", "otra");
        // Bottom boxes stack upward, at 180 then 120, and the unknown word otra is expected at the
        // centred spot 123, 95.
        assertTrue(drawn(lines, "fill 237 180 ") && drawn(lines, "fill 237 120 ") && drawn(lines, "fill 123 95 "));
        lines = show("centro", "centro");
        assertTrue(drawn(lines, "fill 123 95 ") && drawn(lines, "fill 123 155 "));
    }

    @Test
    void widthFitsTheLongerLineAndTheHead() {
        type("/notificacion Steve tipo1 A " + "x".repeat(30) + " 5 ariba_derecha");
        List<String> lines = type("/notificacion Steve tipo2 Alex " + "x".repeat(30) + " B 5 ariba_derecha");
        // A 30-character line widens tipo1's box to 200 (217 = 427 - 10 - 200), and tipo2's head
        // widens it further to 234.
        assertTrue(drawn(lines, "fill 217 10 ") && drawn(lines, "fill 183 70 "));
    }

    @Test
    void fourthNotificationDropsTheOldest() {
        List<String> lines = List.of();
        for (int i = 1; i <= 4; i++) lines = type("/notificacion Steve tipo1 N" + i + " B 5 centro");
        assertFalse(drawn(lines, "text \"N1\""));
        // Only three fit: N1 is gone, N2's text moves to the top row at 107, and N4 sits two rows
        // down at 227.
        assertTrue(drawn(lines, "text \"N2\" \\d+ 107 ") && drawn(lines, "text \"N4\" \\d+ 227 "));
    }

    @Test
    void fadesHoldsShrinksAndGoesAfterOneSecondAtSixtyFrames() {
        List<List<String>> frames = new ArrayList<>(List.of(type("/notificacion Steve tipo1 A B 1 ariba_izquierda")));
        for (int i = 1; i <= 60; i++) frames.add(type(""));
        assertTrue(drawn(frames.get(0), "fill 10 10 190 60 #00") && drawn(frames.get(3), "fill 10 10 190 60 #19"));
        // Alpha 0x19 is 25 of 255, seen three frames after the start and three before the end; the
        // middle frame is opaque.
        assertTrue(drawn(frames.get(30), "fill 10 10 190 60 #FF") && drawn(frames.get(57), "fill 10 10 190 60 #19"));
        assertEquals(1, frames.get(60).size());
        // The bar spans 176 pixels and shrinks with time left: at frame 18, 176 x 42/60 is about
        // 123, so it ends at 135; it turns from green to yellow to red.
        assertTrue(drawn(frames.get(0), "fill 12 56 188 58 #0055FF55") && drawn(frames.get(18), "fill 12 56 135 58 #..55FF55"));
        assertTrue(drawn(frames.get(21), "fill 12 56 126 58 #..FFFF55") && drawn(frames.get(42), "fill 12 56 64 58 #..FF5555"));
    }

    @Test
    void refusesDurationZeroAndAHeadOfManyPlayers() {
        assertEquals("Integer must not be less than 1, found 0", type("/notificacion @a tipo1 A B 0 centro").get(0));
        assertTrue(drawn(type("/notificacion @a tipo2 @a A B 2 centro"), "Only one player is allowed"));
    }
}
