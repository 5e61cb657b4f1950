/*
 * Requests Play Integrity tokens off the calling thread and hands the result to a caller-supplied
 * Callback. getInstance lazily creates one shared helper that holds the application context and a
 * single-thread executor. getIntegrityToken queues a job there that makes a fresh random nonce,
 * asks an IntegrityManager for a token and blocks until it arrives. With one worker thread,
 * overlapping requests run one after another, and both callback methods fire on that worker
 * thread, not the main thread.
 */
package com.calsadex.Temp_Number.Temp_Number.service;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayIntegrityHelper {

    // Singleton instance
    public static PlayIntegrityHelper instance;

    public final ExecutorService executorService;
    public final Context appContext;

    public PlayIntegrityHelper(Context context) {
        // Keeping the application context rather than the passed one stops the long-lived shared
        // instance from holding on to a screen.
        this.appContext = context.getApplicationContext();
        this.executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * Synchronized so two first callers cannot create two helpers. Later calls ignore their
     * context argument.
     */
    public static synchronized PlayIntegrityHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PlayIntegrityHelper(context);
        }
        return instance;
    }

    public interface Callback {
        void onSuccess(String token);
        void onError(Exception e);
    }

    /**
     * Request an integrity token asynchronously.
     *
     * @param callback callback for success or error
     */
    public void getIntegrityToken(final Callback callback) {
        executorService.execute(() -> {
            String nonce = generateNonce();

            IntegrityManager integrityManager =
                    IntegrityManagerFactory.create(appContext);

            try {
                // Tasks.await blocks until the task completes and throws on failure, which the
                // catch turns into onError. It may not be called on the main thread, which is why
                // this runs on the executor.
                IntegrityTokenResponse response = Tasks.await(
                        integrityManager.requestIntegrityToken(
                                IntegrityTokenRequest.builder()
                                        .setNonce(nonce)
                                        .build()
                        )
                );

                if (callback != null) {
                    callback.onSuccess(response.token());
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public final String generateNonce() {
        try {
            // Fifty random bytes encode to 68 URL-safe Base64 characters, ending in one '=' pad,
            // with no line breaks.
            byte[] randomBytes = new byte[50];
            new SecureRandom().nextBytes(randomBytes);
            return Base64.encodeToString(randomBytes,
                    Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
