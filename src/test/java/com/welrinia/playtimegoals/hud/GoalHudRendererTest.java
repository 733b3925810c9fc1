/*
 * Renders the HUD panel into the recording draw context and matches the logged lines for the
 * label, the progress bar and the percent. Each test starts in a world with the HUD shown on the
 * shared client.
 */
package com.welrinia.playtimegoals.hud;

import static org.junit.jupiter.api.Assertions.*;

import com.welrinia.playtimegoals.GoalTracker;
import com.welrinia.playtimegoals.GoalTrackerTest;
import java.nio.file.Path;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GoalHudRendererTest {

    private final class_310 client = class_310.method_1551();
    private final GoalHudRenderer hud = new GoalHudRenderer();
    @TempDir Path dir;

    @BeforeEach
    void inWorld() {
        // Any non-null object counts as the player being in a world.
        client.field_1724 = new Object();
        client.field_1690.field_1842 = false;
    }

    /**
     * Each call uses a new context, so the string holds one frame only.
     */
    private String frame() {
        class_332 ctx = new class_332();
        hud.render(ctx, 1f);
        return ctx.toString();
    }

    @Test
    void panelShowsTodayAgainstGoalOnlyInWorldWithHudShown() throws Exception {
        GoalTrackerTest.loadInto(dir, GoalTrackerTest.TODAY, 2_700_000, 3_600_000);
        String frame = frame();
        assertTrue(frame.contains("text \"Goal: 45m 00s / 1h 00m\" 4,200 #FFFFFFFF"), frame);
        // The bar starts at x 4; at 75% it ends at 79, and the full bar in the next test ends at
        // 104, so the bar is 100 pixels wide.
        assertTrue(frame.contains("fill 4,212 79,220 #FFFFD700"), frame);
        assertTrue(frame.contains("text \"75%\""), frame);

        // Hiding the HUD or leaving the world must draw nothing.
        client.field_1690.field_1842 = true;
        assertEquals("", frame());
        client.field_1690.field_1842 = false;
        client.field_1724 = null;
        assertEquals("", frame());
    }

    @Test
    void metGoalIsGreenFullAndHundredPercent() throws Exception {
        GoalTrackerTest.loadInto(dir, GoalTrackerTest.TODAY, 3_600_000, 3_600_000);
        String frame = frame();
        assertTrue(frame.contains("text \"Goal: 1h 00m / 1h 00m\" 4,200 #FF55FF55"), frame);
        assertTrue(frame.contains("fill 4,212 104,220 #FF55FF55"), frame);
        assertTrue(frame.contains("text \"100%\""), frame);
    }

    @Test
    void bannerStartsOnceWhileGoalStaysTheSame() throws Exception {
        GoalTracker tracker = GoalTrackerTest.loadInto(dir, GoalTrackerTest.TODAY, 3_600_000, 3_600_000);
        // Resetting the goal clears the latch, so the next tick reports the goal once, and later
        // ticks with the same goal must not report it again.
        tracker.setGoalMinutes(60);
        tracker.tick();
        assertTrue(frame().contains("Goal Reached!"));
        for (int i = 0; i < 3; i++) {
            tracker.tick();
            assertFalse(tracker.isGoalReached());
        }
    }
}
