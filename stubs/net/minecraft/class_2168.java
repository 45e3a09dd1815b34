// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.List;

public record class_2168(class_3222 player, List<class_3222> players, int level) {
    public boolean method_9259(int level) {
        return this.level >= level;
    }
}
