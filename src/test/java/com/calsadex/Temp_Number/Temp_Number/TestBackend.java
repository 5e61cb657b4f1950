package com.calsadex.Temp_Number.Temp_Number;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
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
        String base = APIConstants.API_SERVER_BASE_URL.getValue() + "/api/";
        get();
        post(base + "validate", null, "{\"email\":\"" + email + "\"}");
        post(base + "otp-verify", null, "{\"email\":\"" + email + "\",\"otp\":\"" + server.lastCode(email) + "\"}");
        JsonObject session = post(base + "register", null, "{\"email\":\"" + email
                + "\",\"name\":\"Test User\",\"password\":\"secret1\",\"platform\":\"ANDROID\"}");
        String token = session.get("access_token").getAsString();
        post(base + "update-address", token,
                "{\"country\":\"United States\",\"address\":\"1 Main St\",\"city\":\"Springfield\",\"zip\":\"12345\"}");
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("name", session.get("name").getAsString())
                .putInt("userId", session.get("userId").getAsInt())
                .putString("token", token)
                .putString("username", session.get("username").getAsString())
                .putString("refreshToken", session.get("refresh_token").getAsString())
                .putString("country", "United States")
                .putString("address", "1 Main St")
                .putString("city", "Springfield")
                .putString("zip", "12345")
                .putBoolean("isLogged", true)
                .commit();
        return token;
    }

    private static JsonObject post(String url, String token, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            if (connection.getResponseCode() != 200) {
                throw new AssertionError(url + " answered " + connection.getResponseCode());
            }
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static final class LocalOnly extends ProxySelector {
        private final ProxySelector local;

        LocalOnly(ProxySelector local) {
            this.local = local;
        }

        @Override
        public List<Proxy> select(URI uri) {
            if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                return local != null ? local.select(uri) : List.of(Proxy.NO_PROXY);
            }
            return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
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
