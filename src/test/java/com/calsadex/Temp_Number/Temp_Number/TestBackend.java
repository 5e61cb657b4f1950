package com.calsadex.Temp_Number.Temp_Number;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calsadex.Temp_Number.Temp_Number.TestSupport.LocalOnly;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowChoreographer;

import java.net.ProxySelector;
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
     * at once, and the screens' endless Compose animations would never let the looper go idle. The
     * libraries' calls to outside addresses go to a closed local port, as this machine calls none.
     */
    public static synchronized BackendServer get() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        if (!(ProxySelector.getDefault() instanceof LocalOnly)) {
            ProxySelector.setDefault(new LocalOnly(ProxySelector.getDefault()));
        }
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

    /**
     * A user signed up on the backend (validate, the logged code, otp-verify, register, address) and
     * stored as the app stores a session after login; returns the access token.
     */
    public static String signIn(String email) {
        TestSupport t = TestSupport.INSTANCE;
        get();
        t.call("POST", "api/validate", null, "{\"email\":\"" + email + "\"}").ok();
        t.call("POST", "api/otp-verify", null, "{\"email\":\"" + email + "\",\"otp\":\"" + server.lastCode(email) + "\"}").ok();
        JsonObject session = t.call("POST", "api/register", null, "{\"email\":\"" + email
                + "\",\"name\":\"Test User\",\"password\":\"secret1\",\"platform\":\"ANDROID\"}").ok();
        String token = session.get("access_token").getAsString();
        t.call("POST", "api/update-address", token,
                "{\"country\":\"United States\",\"address\":\"1 Main St\",\"city\":\"Springfield\",\"zip\":\"12345\"}").ok();
        t.storeSession(session)
                .putString("country", "United States")
                .putString("address", "1 Main St")
                .putString("city", "Springfield")
                .putString("zip", "12345")
                .commit();
        return token;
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
