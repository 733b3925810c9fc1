/*
 * Tracks wall-clock playtime per calendar day against a goal and keeps it in a small text file.
 * Today's total is banked todayPlaytimeMs plus the live session since sessionStartMs. One shared
 * instance serves the client hooks, the HUD and the goal screen. init must run first, since save
 * and load do nothing until dataFile is set.
 */
package com.welrinia.playtimegoals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

public class GoalTracker {

    private static final GoalTracker INSTANCE = new GoalTracker();
    public static GoalTracker getInstance() { return INSTANCE; }

    private long goalMs = 60 * 60 * 1000L;
    private long sessionStartMs = System.currentTimeMillis();
    private long todayPlaytimeMs = 0;
    private String lastDate = LocalDate.now().toString();
    private boolean goalReached = false;
    private boolean goalNotified = false;

    private Path dataFile;

    private GoalTracker() {}

    /**
     * load may restore a date from an earlier day, and the rollover check right after it then
     * resets the counters and rewrites the file.
     */
    public void init(Path configDir) {
        this.dataFile = configDir.resolve("playtimegoals.txt");
        load();
        checkDayRollover();
    }

    public void tick() {
        checkDayRollover();
        // goalNotified latches, so goalReached is raised once until a day change or a new goal
        // clears it.
        if (!goalNotified && getTodayTotalMs() >= goalMs) {
            goalReached = true;
            goalNotified = true;
        }
    }

    /**
     * Any change of local date, forward or back, zeroes the banked time, clears both goal flags
     * and restarts the session.
     */
    private void checkDayRollover() {
        String today = LocalDate.now().toString();
        if (!today.equals(lastDate)) {
            todayPlaytimeMs = 0;
            lastDate = today;
            goalReached = false;
            goalNotified = false;
            sessionStartMs = System.currentTimeMillis();
            save();
        }
    }

    public long getTodayTotalMs() {
        return todayPlaytimeMs + getSessionMs();
    }

    public long getSessionMs() {
        return System.currentTimeMillis() - sessionStartMs;
    }

    public long getGoalMs() { return goalMs; }

    public void setGoalMinutes(int minutes) {
        goalMs = minutes * 60 * 1000L;
        goalNotified = false;
        goalReached = false;
        save();
    }

    /**
     * A zero goal counts as complete. Otherwise 30 minutes played against a 60-minute goal gives
     * 0.5, and the result is capped at 1.0 once the goal is passed.
     */
    public float getProgress() {
        if (goalMs == 0) return 1.0f;
        return Math.min(1.0f, (float)getTodayTotalMs() / goalMs);
    }

    public boolean isGoalReached() { return goalReached; }

    public void clearGoalReached() {
        goalReached = false;
    }

    /**
     * Banks the live session and restarts it, so getTodayTotalMs reads the same before and after
     * and no time is counted twice.
     */
    public void saveSession() {
        todayPlaytimeMs += getSessionMs();
        sessionStartMs = System.currentTimeMillis();
        save();
    }

    /**
     * Only banked time is written, so the live session reaches the file only after saveSession has
     * folded it in.
     */
    private void save() {
        if (dataFile == null) return;
        try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(dataFile))) {
            w.println("date=" + lastDate);
            w.println("todayMs=" + todayPlaytimeMs);
            w.println("goalMs=" + goalMs);
        } catch (IOException ignored) {}
    }

    /**
     * Splits at the first '=' only, so values may contain '='. Lines without one and unknown keys
     * are skipped, and a missing file leaves the field defaults.
     */
    private void load() {
        if (dataFile == null || !Files.exists(dataFile)) return;
        try (BufferedReader r = Files.newBufferedReader(dataFile)) {
            String line;
            while ((line = r.readLine()) != null) {
                String[] p = line.split("=", 2);
                if (p.length < 2) continue;
                switch (p[0]) {
                    case "date" -> lastDate = p[1];
                    case "todayMs" -> todayPlaytimeMs = Long.parseLong(p[1]);
                    case "goalMs" -> goalMs = Long.parseLong(p[1]);
                }
            }
        } catch (IOException ignored) {}
    }

    /**
     * Example: 3,725,000 ms gives "1h 02m" and drops the seconds, while 125,000 ms has no hours
     * and gives "2m 05s".
     */
    public static String formatTime(long ms) {
        long s = ms / 1000;
        long h = s / 3600;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        return h > 0 ? String.format("%dh %02dm", h, m) : String.format("%dm %02ds", m, sec);
    }

    /**
     * Example: 5,400,000 ms gives "1h 30m", and 2,700,000 ms gives "45m".
     */
    public static String formatGoal(long ms) {
        long s = ms / 1000;
        long h = s / 3600;
        long m = (s % 3600) / 60;
        return h > 0 ? String.format("%dh %02dm", h, m) : String.format("%dm", m);
    }
}
