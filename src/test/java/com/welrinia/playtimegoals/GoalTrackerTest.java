/*
 * Checks the playtime tracker, a singleton shared by all tests, by writing its three-line save
 * file (date, todayMs, goalMs) into a temporary folder and loading it before each check. Time
 * checks allow up to a second of slack because the session clock keeps running during a test.
 */
package com.welrinia.playtimegoals;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GoalTrackerTest {

    public static final String TODAY = LocalDate.now().toString();
    private final GoalTracker tracker = GoalTracker.getInstance();
    @TempDir Path dir;

    public static GoalTracker loadInto(Path dir, String date, long todayMs, long goalMs) throws IOException {
        // saveSession restarts the session clock, so the total read back has no earlier time in it.
        GoalTracker.getInstance().saveSession();
        // Tests read these lines back by index, so index 1 is todayMs and index 2 is goalMs.
        Files.writeString(dir.resolve("playtimegoals.txt"), "date=" + date + "\ntodayMs=" + todayMs + "\ngoalMs=" + goalMs + "\n");
        GoalTracker.getInstance().init(dir);
        return GoalTracker.getInstance();
    }

    private List<String> saved() throws IOException {
        return Files.readAllLines(dir.resolve("playtimegoals.txt"));
    }

    @Test
    void initReadsBackWhatNewGoalAndSessionSave() throws IOException {
        loadInto(dir, TODAY, 600_000, 3_600_000);
        assertEquals(3_600_000, tracker.getGoalMs());
        assertEquals(600_000, tracker.getTodayTotalMs(), 1000);

        // Setting 90 minutes must rewrite the file at once as 90 × 60,000 = 5,400,000 ms, with
        // todayMs still the loaded value.
        tracker.setGoalMinutes(90);
        assertEquals(List.of("date=" + TODAY, "todayMs=600000", "goalMs=5400000"), saved());

        tracker.saveSession();
        long todayMs = Long.parseLong(saved().get(1).substring("todayMs=".length()));
        assertTrue(todayMs >= 600_000 && todayMs < 601_000, "saved " + todayMs);
        assertEquals("goalMs=5400000", saved().get(2));
    }

    @Test
    void fileFromEarlierDateIsZeroedAndRewrittenOnInit() throws IOException {
        // An earlier date must reset today's total to zero, even though 5,000,000 ms was stored.
        loadInto(dir, "2000-01-01", 5_000_000, 3_600_000);
        assertEquals(List.of("date=" + TODAY, "todayMs=0", "goalMs=3600000"), saved());
        assertTrue(tracker.getTodayTotalMs() < 1000);
    }

    @Test
    void tickRaisesGoalReachedOnceTodayPassesGoal() throws IOException {
        loadInto(dir, TODAY, 3_600_000, 3_600_000);
        // 61 minutes is 3,660,000 ms, above the stored 3,600,000, so the goal is not met yet; at
        // exactly 60 minutes the tick must report it.
        tracker.setGoalMinutes(61);
        tracker.tick();
        assertFalse(tracker.isGoalReached());

        tracker.setGoalMinutes(60);
        tracker.tick();
        assertTrue(tracker.isGoalReached());
    }

    @Test
    void progressIsTodayOverGoalCappedAtOne() throws IOException {
        // 2,700,000 / 3,600,000 gives 0.75, and twice the goal gives 2, which is capped to 1.
        assertEquals(0.75f, loadInto(dir, TODAY, 2_700_000, 3_600_000).getProgress(), 0.001f);
        assertEquals(1.0f, loadInto(dir, TODAY, 7_200_000, 3_600_000).getProgress());
    }

    @Test
    void formattersGiveTheirCommentedExamples() {
        // 3,725,000 ms is 1 h 2 min 5 s, and the seconds are dropped once there are hours.
        assertEquals("1h 02m", GoalTracker.formatTime(3_725_000));
        assertEquals("2m 05s", GoalTracker.formatTime(125_000));
        assertEquals("1h 30m", GoalTracker.formatGoal(5_400_000));
        assertEquals("30m", GoalTracker.formatGoal(1_800_000));
    }
}
