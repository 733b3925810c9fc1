// Stand-in for the game's draw context: renders nothing and writes each draw call as one line of text.
package net.minecraft;

public class class_332 {
    private final StringBuilder lines = new StringBuilder();
    private final Matrices matrices = new Matrices();

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        line("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, argb);
    }

    public void method_51439(class_310.TextRenderer renderer, class_2561 text, int x, int y, int argb, boolean shadow) {
        line("text \"%s\" %d,%d #%08X%s", text.text, x, y, argb, shadow ? " shadow" : "");
    }

    public void method_27534(class_310.TextRenderer renderer, class_2561 text, int centreX, int y, int argb) {
        line("centred \"%s\" %d,%d #%08X", text.text, centreX, y, argb);
    }

    public Matrices method_51448() { return matrices; }

    private void line(String format, Object... args) {
        lines.append(String.format(format, args)).append('\n');
    }

    @Override
    public String toString() { return lines.toString(); }

    /**
     * These only log, and unlike the game's matrix stack they do not move or scale later draw
     * calls.
     */
    public class Matrices {
        public void method_22903() { line("push"); }
        public void method_46416(float x, float y, float z) { line("translate %s %s %s", x, y, z); }
        public void method_22905(float x, float y, float z) { line("scale %s %s %s", x, y, z); }
        public void method_22909() { line("pop"); }
    }
}
