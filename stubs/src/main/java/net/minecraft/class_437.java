// Stand-in for the game's screen: its size, text renderer, input children and drawn buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected int field_22789;
    protected int field_22790;
    protected class_310.TextRenderer field_22793;
    final List<class_342> fields = new ArrayList<>();
    final List<class_4185> buttons = new ArrayList<>();

    public class_437(class_2561 title) {}

    protected void method_25426() {}

    protected void method_25429(class_342 child) { fields.add(child); }

    protected void method_37063(class_4185 button) { buttons.add(button); }

    public void method_25419() { class_310.method_1551().method_1507(null); }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) button.draw(ctx);
    }

    /**
     * One flat fill, where the game's screen draws a gradient or a texture.
     */
    public void method_25420(class_332 ctx) {
        ctx.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public boolean method_25421() { return true; }
}
