// Stand-in for Minecraft's RenderTickCounter.
package net.minecraft;

/** method_60636: game ticks since the last frame. */
public record class_9779(float method_60636) {
}
