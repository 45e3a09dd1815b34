// Stand-in for Minecraft's PlayerListEntry.
package net.minecraft;

import java.util.Locale;

public record class_640(String name) {
    public class_8685 method_52810() {
        // Texture path derived from name.
        return new class_8685(class_2960.method_60655("minecraft", "skins/" + name.toLowerCase(Locale.ROOT)));
    }
}
