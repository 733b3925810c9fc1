// Stand-in for the game's text field: text up to a max length, typed a character at a time.
package net.minecraft;

public class class_342 {
    private final class_310.TextRenderer renderer;
    private final int x, y, width, height;
    private int maxLength = 32;
    private String text = "";

    public class_342(class_310.TextRenderer renderer, int x, int y, int width, int height, class_2561 message) {
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    /**
     * Stores text of any length, where the game's field cuts it to the max length.
     */
    public void method_1852(String text) { this.text = text; }

    public String method_1882() { return text; }

    void type(char c) {
        if (text.length() < maxLength) text += c;
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(x, y, x + width, y + height, 0xFF000000);
        ctx.method_51439(renderer, class_2561.method_43470(text), x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }
}
