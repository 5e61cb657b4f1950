/*
 * Launch screen that refreshes the stored access token on a background thread and then routes the
 * user according to intent extras or saved preferences. refreshAccessToken posts the saved refresh
 * token to /api/refresh-token and saves any new token pair; each path through it, including
 * failures, ends in appFlowStart. appFlowStart sends a url extra to the browser, a number with
 * isFree to MessageActivity, and a notifications extra to NotificationCenterActivity, and
 * otherwise falls to appNormalFlow, which routes after a 1.5 second delay. A Play Integrity token
 * is requested in parallel and stored in the static IntegrityToken field.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obtetra.getusanumbers.NotificationCenterActivity;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.model.RefreshTokenResponse;
import com.calsadex.Temp_Number.Temp_Number.service.PlayIntegrityHelper;

import java.io.IOException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OpeningActivity extends Activity {

    public SharedPreferences sharedpreferences;
    /**
     * Stays empty until the Play Integrity callback succeeds, and also on error.
     */
    public static String IntegrityToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);

        sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE);

        // Both calls are asynchronous. Navigation waits only for the refresh thread, not for the
        // integrity token.
        refreshAccessToken();

        // Request a Play Integrity token
        getIntegrityToken();

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Runs on the refresh worker thread. Checks are in priority order: url, then number with
     * isFree (both non-empty), then notifications. Boolean.parseBoolean turns any isFree value
     * other than "true" (any case) into false.
     */
    public final void appFlowStart() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String url = extras.getString("url");
            String no = extras.getString("number");
            String isFree = extras.getString("isFree");

            String notifications = extras.getString("notifications");

            if (url != null && !url.isEmpty()) {

                webLoad(url);
            } else if (no != null && isFree != null && !no.isEmpty() && !isFree.isEmpty()) {

                Intent intent = new Intent(OpeningActivity.this, MessageActivity.class);
                intent.putExtra("no", no);
                intent.putExtra("isFree", Boolean.parseBoolean(isFree));
                startActivity(intent);
                finish();

            } else if (notifications != null && !notifications.isEmpty()) {

                Intent intent = new Intent(OpeningActivity.this, NotificationCenterActivity.class);
                startActivity(intent);
                finish();

            } else {
                appNormalFlow();
            }
        } else {
            appNormalFlow();
        }
    }

    /**
     * A one-shot Timer fires after 1500 ms, and cancel inside run ends the timer thread. A saved
     * token with no saved country leads to AddressEnterActivity; every other case, including no
     * token at all, leads to MainActivity.
     */
    public final void appNormalFlow() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                String token = sharedpreferences.getString("token", "");
                String countryName = sharedpreferences.getString("country", "");

                Intent intent;
                if (!token.isEmpty() && countryName.isEmpty()) {
                    intent = new Intent(getApplicationContext(), AddressEnterActivity.class);
                } else {
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                }
                startActivity(intent);
                finish();
            }
        }, 1500L);
    }

    /**
     * Uses the same routing as appNormalFlow but without the delay. It then opens the url with
     * ACTION_VIEW, so the browser is started after the app screen and appears above it.
     */
    public final void webLoad(String url) {
        String token = sharedpreferences.getString("token", "");
        String countryName = sharedpreferences.getString("country", "");
        Intent intent;
        if (!token.isEmpty() && countryName.isEmpty()) {
            intent = new Intent(getApplicationContext(), AddressEnterActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), MainActivity.class);
        }
        startActivity(intent);
        finish();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
        finish();
    }

    public final void getIntegrityToken() {
        // Initialize the helper with Play Integrity
        PlayIntegrityHelper.getInstance(this).getIntegrityToken(new PlayIntegrityHelper.Callback() {
            @Override
            public void onSuccess(String integrityToken) {
                OpeningActivity.IntegrityToken = integrityToken;
            }

            @Override
            public void onError(Exception e) {
                // Errors are only printed, so IntegrityToken keeps its previous value.
                e.printStackTrace();
            }
        });
    }

    public final void refreshAccessToken() {
        // The blocking execute call runs on a new thread because network access on the main thread
        // is not allowed.
        new Thread(() -> {
            try {
                // Create an OkHttpClient
                OkHttpClient client = new OkHttpClient();

                String refreshUrl = APIConstants.API_SERVER_BASE_URL.getValue() + "/api/refresh-token";

                String refreshToken = sharedpreferences.getString("refreshToken", "");

                // The refresh token goes in as the bearer credential with an empty body and no
                // media type. A missing refresh token is read as an empty string.
                Request request = new Request.Builder()
                        .url(refreshUrl)
                        .header("Authorization", "Bearer " + refreshToken)
                        .post(RequestBody.create("", null)) // Empty body
                        .build();

                // Send the request and handle the response
                try {
                    // FirebasePerfOkHttpClient.execute runs the call while recording it for
                    // Firebase Performance Monitoring.
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    if (response.isSuccessful()) {

                        ResponseBody body = Objects.requireNonNull(response.body());
                        String responseBody = body.string();
                        String[] newAccessToken = parseAccessTokenFromResponse(responseBody);

                        // Tokens are saved only when parsing yields an array. Either way the flow
                        // continues with the stored values.
                        if (newAccessToken != null && newAccessToken.length == 2) {
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("token", newAccessToken[0]);
                            editor.putString("refreshToken", newAccessToken[1]);
                            // apply updates the in-memory preferences at once, so appFlowStart
                            // already sees the new token while the disk write finishes in the
                            // background.
                            editor.apply();

                            appFlowStart();
                        } else {
                            appFlowStart();
                        }

                    } else {
                        // The unsuccessful response is closed to release its connection before
                        // moving on.
                        response.close();
                        appFlowStart();
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                    appFlowStart();
                }
            } catch (Exception e) {
                e.printStackTrace();

                appFlowStart();
            }
        }).start();
    }

    /**
     * Returns access token then refresh token, or null when the JSON is malformed. A body that
     * Gson parses to null causes a NullPointerException, which is caught by the outer handler in
     * refreshAccessToken.
     */
    public final String[] parseAccessTokenFromResponse(String responseBody) {
        Gson gson = new Gson();

        try {
            RefreshTokenResponse response = gson.fromJson(responseBody, RefreshTokenResponse.class);
            return new String[]{response.getAccessToken(), response.getRefreshToken()};
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }
}
