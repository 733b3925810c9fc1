/*
 * Drives the goal screen with console host actions, where type replaces the field's text and click
 * presses a button by its label. Each test loads a one-hour goal with nothing played and opens a
 * fresh screen.
 */
package com.welrinia.playtimegoals.screen;

import static org.junit.jupiter.api.Assertions.*;

import com.welrinia.playtimegoals.GoalTracker;
import com.welrinia.playtimegoals.GoalTrackerTest;
import java.nio.file.Path;
import net.minecraft.ConsoleHost;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GoalScreenTest {

    private final class_310 client = class_310.method_1551();
    private GoalTracker tracker;

    @BeforeEach
    void openScreen(@TempDir Path dir) throws Exception {
        tracker = GoalTrackerTest.loadInto(dir, GoalTrackerTest.TODAY, 0, 3_600_000);
        client.method_1507(new GoalScreen());
    }

    @Test
    void setGoalSavesOnlyOneTo1440Minutes() throws Exception {
        // The field opens showing the current goal: 3,600,000 ms / 60,000 = 60 minutes.
        assertTrue(ConsoleHost.act("frame").contains("text \"60\""));
        // Both values lie just outside 1 to 1440 minutes, so the screen stays open and the goal is
        // kept.
        for (String outOfRange : new String[] {"0", "1441"}) {
            ConsoleHost.act("type " + outOfRange);
            ConsoleHost.act("click Set Goal");
            assertNotNull(client.field_1755);
            assertEquals(3_600_000, tracker.getGoalMs());
            assertTrue(ConsoleHost.act("frame").contains("\"Enter 1-1440 minutes\""));
        }
        ConsoleHost.act("type");
        ConsoleHost.act("click Set Goal");
        assertTrue(ConsoleHost.act("frame").contains("\"Invalid number!\""));

        // 45 minutes is 2,700,000 ms, and a valid value saves the goal and closes the screen.
        ConsoleHost.act("type 45");
        ConsoleHost.act("click Set Goal");
        assertNull(client.field_1755);
        assertEquals(2_700_000, tracker.getGoalMs());
    }

    @Test
    void closeKeepsGoal() throws Exception {
        ConsoleHost.act("type 45");
        ConsoleHost.act("click Close");
        assertNull(client.field_1755);
        assertEquals(3_600_000, tracker.getGoalMs());
    }
}
