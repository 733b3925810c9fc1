/*
 * Runs the mod through the console host: start creates its client entrypoint, actions press keys
 * and move the player out of or into a world, and stop fires the shutdown event. game.dir must be
 * set before start, since the save file is read from its config folder.
 */
package com.welrinia.playtimegoals;

import static org.junit.jupiter.api.Assertions.*;

import com.welrinia.playtimegoals.screen.GoalScreen;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.ConsoleHost;
import net.minecraft.class_310;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaytimeGoalsClientTest {

    @Test
    void gameStartOpensScreenOnGTicksWithPlayerAndSavesOnStop(@TempDir Path game) throws Exception {
        System.setProperty("game.dir", game.toString());
        Path file = game.resolve("config/playtimegoals.txt");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "date=" + GoalTrackerTest.TODAY + "\ntodayMs=3600000\ngoalMs=3600000\n");
        class_310 client = class_310.method_1551();
        client.method_1507(null);

        ConsoleHost.start();
        GoalTracker tracker = GoalTracker.getInstance();
        // Clears the latch that the tracker, a singleton, may carry from other tests.
        tracker.setGoalMinutes(60);
        // With no player, a tick must not report the goal, yet G still opens the screen.
        ConsoleHost.act("leave");
        ConsoleHost.act("key G");
        class_437 screen = client.field_1755;
        assertInstanceOf(GoalScreen.class, screen);
        assertFalse(tracker.isGoalReached());
        ConsoleHost.act("key G");
        assertSame(screen, client.field_1755);

        ConsoleHost.act("join");
        // 0.1 s is two 50 ms ticks with a player present, which is enough to report the already
        // met goal.
        ConsoleHost.act("wait 0.1");
        assertTrue(tracker.isGoalReached());

        // Deleting the file first means only the shutdown listener's write can be read back.
        Files.delete(file);
        ConsoleHost.stop();
        List<String> saved = Files.readAllLines(file);
        assertEquals("goalMs=3600000", saved.get(2));
        // The stored hour must grow by at least the 100 ms of waiting.
        assertTrue(Long.parseLong(saved.get(1).substring("todayMs=".length())) >= 3_600_100);
        client.method_1507(null);
    }
}
