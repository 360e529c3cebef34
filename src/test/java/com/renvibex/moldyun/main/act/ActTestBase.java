package com.renvibex.moldyun.main.act;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvibex.moldyun.AppTestBase;

/** Base of the workflow, quality, report and work-hour tests: waits that run the clock, request capture. */
public abstract class ActTestBase extends AppTestBase {

    /** The stand-in starts from its seed each test: an approval, a save or a report of one test stays out of the next. */
    @org.junit.Before
    public void freshStandIn() {
        server.stop();
        server = standin.server.StandInServer.start(PORT);
    }

    /** Like waitUntil, but lets the main looper's clock run on too (for replies the app posts with a delay). */
    protected static void waitAndTick(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the action and returns the fields of the request it makes on path (a new one, not an earlier test's). */
    public static java.util.Map<String, Object> sent(String path, Runnable action) {
        java.util.Map<String, Object> before = server.lastParams(path);
        action.run();
        waitUntil(() -> server.lastParams(path) != null && server.lastParams(path) != before);
        return server.lastParams(path);
    }

    /** Whether the next activity the screen started is there yet; keeps it. */
    protected static Intent started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
