/*
 * Draws a bottom-left overlay with today's time, the goal, a 100-pixel progress bar and a
 * percentage, plus a five-second centred banner when the goal is reached. Each frame it reads the
 * shared tracker. The banner is triggered by consuming the tracker's goalReached flag and is timed
 * with goalCompleteShowUntil.
 */
package com.welrinia.playtimegoals.hud;

import com.welrinia.playtimegoals.GoalTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class GoalHudRenderer {

    private static final int PAD = 4;
    private static final int C_WHITE  = 0xFFFFFFFF;
    private static final int C_GRAY   = 0xFFAAAAAA;
    private static final int C_GREEN  = 0xFF55FF55;
    private static final int C_YELLOW = 0xFFFFD700;
    private static final int C_BG     = 0x88000000;
    private static final int C_BAR_BG = 0xFF333333;

    /**
     * Wall-clock deadline for the banner; zero means it has not been shown yet.
     */
    private long goalCompleteShowUntil = 0;

    public void render(class_332 ctx, float tickDelta) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;

        GoalTracker t = GoalTracker.getInstance();

        // Clearing the flag here makes the banner start once per goal. While render returns early
        // above, the flag stays set, and the banner starts on the next drawn frame.
        if (t.isGoalReached()) {
            goalCompleteShowUntil = System.currentTimeMillis() + 5000;
            t.clearGoalReached();
        }
        if (System.currentTimeMillis() < goalCompleteShowUntil) {
            renderGoalComplete(ctx, mc);
        }

        int sh = mc.method_22683().method_4502();
        int barW = 100;
        int x = PAD, y = sh - 40;

        float progress = t.getProgress();
        boolean done = progress >= 1.0f;

        String label = "Goal: " + GoalTracker.formatTime(t.getTodayTotalMs()) + " / " + GoalTracker.formatGoal(t.getGoalMs());
        // Truncated, so 0.999 shows "99%". Progress is already capped at 1.0, so it never exceeds
        // "100%".
        String pct = (int)(progress * 100) + "%";

        // The backdrop widens for labels longer than the bar, with PAD added on each side.
        int bgW = Math.max(barW, mc.field_1772.method_1727(label)) + PAD * 2;
        ctx.method_25294(x - 2, y - 2, x + bgW, y + 26, C_BG);

        ctx.method_51439(mc.field_1772, class_2561.method_43470(label), x, y, done ? C_GREEN : C_WHITE, true);

        ctx.method_25294(x, y + 12, x + barW, y + 20, C_BAR_BG);
        // For example, progress 0.37 fills 37 of the 100 pixels, and below 0.01 nothing is drawn.
        int fillW = (int)(barW * Math.min(progress, 1.0f));
        if (fillW > 0) {
            ctx.method_25294(x, y + 12, x + fillW, y + 20, done ? C_GREEN : C_YELLOW);
        }
        ctx.method_51439(mc.field_1772, class_2561.method_43470(pct), x + barW + 3, y + 12, C_GRAY, true);
    }

    private void renderGoalComplete(class_332 ctx, class_310 mc) {
        int sw = mc.method_22683().method_4486();
        int sh = mc.method_22683().method_4502();
        int cy = sh / 2 - 20;

        String line1 = "★ Goal Reached! ★";
        String line2 = "Daily playtime goal completed!";

        ctx.method_25294(0, cy - 14, sw, cy + 28, C_BG);

        // Alternates the title between green and yellow every 600 ms.
        long pulse = (System.currentTimeMillis() / 600) % 2;
        int col = pulse == 0 ? C_GREEN : C_YELLOW;

        // Title is drawn at 2x scale, so the full text width is half its scaled width
        ctx.method_51448().method_22903();
        ctx.method_51448().method_46416(sw / 2f - mc.field_1772.method_1727(line1), cy - 8, 0f);
        ctx.method_51448().method_22905(2.0f, 2.0f, 1.0f);
        ctx.method_51439(mc.field_1772, class_2561.method_43470(line1), 0, 0, col, true);
        ctx.method_51448().method_22909();

        ctx.method_27534(mc.field_1772, class_2561.method_43470(line2), sw / 2, cy + 14, C_GRAY);
    }
}
