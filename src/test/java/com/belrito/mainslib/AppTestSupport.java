/*
 * Runs the Robolectric main looper while real time passes, so that answers posted from network
 * threads are delivered while a test waits.
 */
package com.belrito.mainslib;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for the stand-in server's answers, which arrive on the main looper.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Checks the condition, then idles about 50 ms, and repeats. The test fails once about 20
     * seconds have passed without the condition holding.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle(50);
        }
    }

    public static void idle(long millis) {
        // Idling both before and after the sleep runs the tasks already queued and also those
        // posted during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
