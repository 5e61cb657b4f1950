package com.calsadex.Temp_Number.Temp_Number.network;

import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the older catalogue screens (GetDataService), on the same backend base URL as
 * APIConstants, built once.
 */
public class RetrofitClientInstance {

    /** The views are updated from the callbacks, so they run on the main thread, as on Android. */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(APIConstants.API_SERVER_BASE_URL.getValue() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return retrofit;
    }
}
