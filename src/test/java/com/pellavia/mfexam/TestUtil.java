/*
 * Helpers for tests whose results arrive on the main looper. idle runs every task due there.
 * waitFor checks a condition up to 200 times, sleeping 25 ms and idling between checks, about 5 s
 * in all. If the condition still fails, the test fails with "timed out".
 */
package com.pellavia.mfexam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for what the io thread hands to the main looper.
 */
public class TestUtil {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
