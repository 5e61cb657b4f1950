/*
 * Exercises how login calls are routed to the Retrofit callbacks, using a JDK HttpServer on a free
 * local port that answers every request under /api/login with 401 and a JSON error body. Each test
 * builds a call through login() and hands it to RetrofitResponseController.executeCall with a
 * request code. It then waits for a latch to reach zero and asserts which callback fired and with
 * what. A new server starts before each test and stops after it, so baseUrl's port differs from
 * test to test.
 */
package com.calsadex.Temp_Number.Temp_Number.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calsadex.Temp_Number.Temp_Number.TestBackend;
import com.calsadex.Temp_Number.Temp_Number.api.base.APILoginInterface;
import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitController;
import com.calsadex.Temp_Number.Temp_Number.api.controller.RetrofitResponseController;
import com.calsadex.Temp_Number.Temp_Number.contractor.LoginPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.LoginRequest;
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.LoginPresenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The rules the presenters rest on: every HTTP reply, errors included, reaches onRetrofitSuccess
 * with its error body; only a transport failure reaches onRetrofitFailed; a presenter shows the
 * "error" text of an error body. Retrofit calls back on the main looper, as on Android.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The first test compares the error body with these exact bytes, and the presenter test
     * expects the value of their "error" field.
     */
    private static final String ERROR_BODY = "{\"error\":\"Invalid email or password\"}";

    private HttpServer server;
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose any free port, which is read back into baseUrl once the
        // server is started; a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/login", exchange -> {
            // Drains the request body before replying; its content is never checked.
            exchange.getRequestBody().readAllBytes();
            byte[] body = ERROR_BODY.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // An HTTP error status with a known length: a real reply rather than a transport
            // failure, which is what sends it to onRetrofitSuccess.
            exchange.sendResponseHeaders(401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * A fresh Retrofit client for the given base URL and a login call with wrong credentials; the
     * call is only built here, and executeCall runs it.
     */
    private static Call<LoginResponse> login(String baseUrl) {
        return new RetrofitController(baseUrl).getRetrofitEngine().create(APILoginInterface.class)
                .login(new LoginRequest("user@example.com", "wrong"));
    }

    @Test
    public void clientErrorGoesToSuccessWithItsErrorBody() throws Exception {
        Recorder recorder = new Recorder();
        // Request code 7 must come back unchanged as TYPE.
        RetrofitResponseController.executeCall(login(baseUrl), recorder, 7);
        TestBackend.waitUntil("the callback", () -> recorder.done.getCount() == 0);
        assertEquals("success", recorder.callback);
        assertEquals(7, recorder.requestCode);
        assertEquals(401, recorder.code);
        assertEquals(ERROR_BODY, recorder.errorBody);
    }

    @Test
    public void refusedConnectionGoesToFailed() throws Exception {
        int closedPort;
        // Binds a free port and closes the socket at once, so the port is very likely unbound and
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        Recorder recorder = new Recorder();
        RetrofitResponseController.executeCall(login("http://127.0.0.1:" + closedPort), recorder, 3);
        TestBackend.waitUntil("the callback", () -> recorder.done.getCount() == 0);
        assertEquals("failed", recorder.callback);
        assertEquals(3, recorder.requestCode);
    }

    @Test
    public void loginPresenterShowsTheErrorOfTheErrorBody() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<LoginResponse> shownData = new AtomicReference<>();
        AtomicReference<String> shownMessage = new AtomicReference<>();
        LoginPresenter presenter = new LoginPresenter(new LoginPresenterContractor.View() {
            @Override
            public void displayLoginData(LoginResponse data, String message) {
                shownData.set(data);
                shownMessage.set(message);
                done.countDown();
            }
        });
        // The presenter's own callbacks, fed by a real 401 from the local server.
        RetrofitResponseController.executeCall(login(baseUrl), presenter, 2);
        TestBackend.waitUntil("the callback", () -> done.getCount() == 0);
        // On an error reply the view gets null data together with the text of the "error" field.
        assertNull(shownData.get());
        assertEquals("Invalid email or password", shownMessage.get());
    }

    /**
     * Records which callback ran and its arguments; the latch counts down only after every field
     * is set, so the wait predicate sees a complete record.
     */
    private static class Recorder implements RetrofitResponseInterface<LoginResponse> {
        final CountDownLatch done = new CountDownLatch(1);
        volatile String callback;
        volatile int requestCode;
        volatile int code;
        volatile String errorBody;

        @Override
        public void onRetrofitSuccess(Call<LoginResponse> call, Response<LoginResponse> response, int TYPE) {
            callback = "success";
            requestCode = TYPE;
            code = response.code();
            try {
                // Retrofit's errorBody() is null for successful replies, so a 2xx reply or a read
                // failure ends in the catch and leaves errorBody null.
                errorBody = response.errorBody().string();
            } catch (Exception e) {
                errorBody = null;
            }
            done.countDown();
        }

        @Override
        public void onRetrofitFailed(Call<LoginResponse> call, int TYPE) {
            callback = "failed";
            requestCode = TYPE;
            done.countDown();
        }
    }
}
