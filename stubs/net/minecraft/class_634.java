// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

import java.util.List;
import java.util.UUID;

public class class_634 {
    private final List<class_3222> players;

    public class_634(List<class_3222> players) {
        this.players = players;
    }

    public class_640 method_2871(UUID uuid) {
        // A fresh entry each call; Minecraft keeps one.
        return players.stream().filter(p -> p.method_5667().equals(uuid)).map(p -> new class_640(p.name())).findFirst().orElse(null);
    }
}
