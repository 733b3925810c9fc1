// Stand-in for the game's client: player, options, a fixed 427 x 240 window, text widths and the open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public Object field_1724;
    public final Options field_1690 = new Options();
    public final TextRenderer field_1772 = new TextRenderer();
    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }

    public Window method_22683() { return new Window(); }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        screen.field_22789 = method_22683().method_4486();
        screen.field_22790 = method_22683().method_4502();
        screen.field_22793 = field_1772;
        screen.method_25426();
    }

    public static class Options {
        public boolean field_1842;
    }

    public static class Window {
        public int method_4486() { return 427; }
        public int method_4502() { return 240; }
    }

    public static class TextRenderer {
        /**
         * Every character counts as 6 pixels, while the game's renderer adds up each glyph's own
         * width.
         */
        public int method_1727(String text) { return 6 * text.length(); }
    }
}
