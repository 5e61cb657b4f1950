package com.calsadex.Temp_Number.Temp_Number.api.controller;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit with Gson for one base URL. Callers pass the base URL without a trailing
 * slash; Retrofit needs one, so it is added here.
 */
public class RetrofitController {

    /** The views are updated from the callbacks, so they run on the main thread, as on Android. */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private final String baseUrl;

    public RetrofitController(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public Retrofit getRetrofitEngine() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
    }
}
