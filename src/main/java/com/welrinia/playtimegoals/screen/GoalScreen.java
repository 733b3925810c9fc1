/*
 * Lets the player view today's playtime and set the daily goal in minutes. The text field starts
 * with the current goal. The Set Goal button validates the entry and hands it to the shared
 * tracker before closing. render draws the labels, any error, the field and the buttons every
 * frame.
 */
package com.welrinia.playtimegoals.screen;

import com.welrinia.playtimegoals.GoalTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class GoalScreen extends class_437 {

    private class_342 inputField;
    private String errorMsg = "";

    public GoalScreen() {
        super(class_2561.method_43470("Playtime Goals"));
    }

    @Override
    protected void method_25426() {
        int cx = field_22789 / 2;
        int cy = field_22790 / 2;

        inputField = new class_342(field_22793, cx - 50, cy - 10, 100, 20, class_2561.method_43470("Minutes"));
        inputField.method_1880(6);
        // Shows whole minutes only: a 5,400,000 ms goal appears as 90, and any remainder is
        // dropped.
        inputField.method_1852(String.valueOf(GoalTracker.getInstance().getGoalMs() / 60000));
        method_25429(inputField);

        // Input is trimmed, then must parse and fall within 1 to 1440, one full day. On failure
        // errorMsg is set and the screen stays open until a valid entry or Close.
        method_37063(class_4185.method_46430(class_2561.method_43470("Set Goal"), btn -> {
            try {
                int minutes = Integer.parseInt(inputField.method_1882().trim());
                if (minutes < 1 || minutes > 1440) {
                    errorMsg = "Enter 1-1440 minutes";
                    return;
                }
                GoalTracker.getInstance().setGoalMinutes(minutes);
                method_25419();
            } catch (NumberFormatException e) {
                errorMsg = "Invalid number!";
            }
        }).method_46434(cx - 50, cy + 20, 100, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Close"), btn -> method_25419())
            .method_46434(cx - 50, cy + 45, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        method_25420(ctx);
        int cx = field_22789 / 2;
        int cy = field_22790 / 2;

        GoalTracker t = GoalTracker.getInstance();
        ctx.method_27534(field_22793, class_2561.method_43470("Playtime Goals"), cx, cy - 60, 0xFFFFD700);
        ctx.method_27534(field_22793, class_2561.method_43470("Today: " + GoalTracker.formatTime(t.getTodayTotalMs())), cx, cy - 40, 0xFFFFFFFF);
        ctx.method_27534(field_22793, class_2561.method_43470("Current goal: " + GoalTracker.formatGoal(t.getGoalMs())), cx, cy - 26, 0xFFAAAAAA);
        ctx.method_27534(field_22793, class_2561.method_43470("Set goal (minutes):"), cx, cy - 14, 0xFFCCCCCC);

        if (!errorMsg.isEmpty()) {
            // Shown below the Close button, which spans cy + 45 to cy + 65.
            ctx.method_27534(field_22793, class_2561.method_43470(errorMsg), cx, cy + 70, 0xFFFF5555);
        }

        // The field is drawn by hand because it was added with method_25429, unlike the buttons,
        // which super draws.
        inputField.method_25394(ctx, mouseX, mouseY, delta);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    /**
     * Returns false. Playtime is measured by wall clock, so it keeps accruing while this screen is
     * open either way.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}
