// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private class_634 networkHandler;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void join(class_634 networkHandler) {
        this.networkHandler = networkHandler;
    }

    /** The launcher's one thread is the client thread, so the task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
