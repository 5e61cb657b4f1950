package com.calsadex.Temp_Number.Temp_Number;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The backend replacement, started once in the test JVM on the port that the api.base.url setting
 * names (surefire sets both), and a wait that lets the main looper run while the app's network
 * calls come back.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * Also makes frames wait for the clock, as on a device: Robolectric otherwise runs the next frame
     * at once, and the screens' endless Compose animations would never let the looper go idle.
     */
    public static synchronized BackendServer get() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        if (server == null) {
            try {
                server = BackendServer.start(Integer.getInteger("api.port", BackendServer.DEFAULT_PORT),
                        BackendServer.DEFAULT_DATA);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("the backend replacement could not start", e);
            }
        }
        return server;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
