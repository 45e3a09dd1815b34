// Stand-in for Minecraft's DrawContext: each drawing call prints one line.
package net.minecraft;

import java.util.function.Consumer;

public class class_332 {
    private final Consumer<String> out;

    public class_332(Consumer<String> out) {
        this.out = out;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.accept(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, int u, int v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        // Only prints, and drops the region and texture sizes, which Minecraft uses to draw.
        out.accept(String.format("texture %s %d %d %dx%d uv %d,%d", texture, x, y, width, height, u, v));
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        out.accept(String.format("text \"%s\" %d %d #%08X%s", text.string(), x, y, color, shadow ? " shadow" : ""));
    }
}
