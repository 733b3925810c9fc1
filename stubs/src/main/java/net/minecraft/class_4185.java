// Stand-in for the game's button: a label, a place, and the action that a click runs.
package net.minecraft;

public class class_4185 {
    final class_2561 label;
    private final PressAction action;
    private int x, y, width, height;

    private class_4185(class_2561 label, PressAction action) {
        this.label = label;
        this.action = action;
    }

    public static Builder method_46430(class_2561 label, PressAction action) {
        return new Builder(new class_4185(label, action));
    }

    void click() { action.onPress(this); }

    void draw(class_332 ctx) {
        ctx.method_25294(x, y, x + width, y + height, 0xFF555555);
        ctx.method_27534(class_310.method_1551().field_1772, label, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_4185 button;

        private Builder(class_4185 button) { this.button = button; }

        public Builder method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        /**
         * A button built without method_46434 keeps a size of 0 by 0, where the game's builder
         * defaults to 150 by 20.
         */
        public class_4185 method_46431() { return button; }
    }
}
