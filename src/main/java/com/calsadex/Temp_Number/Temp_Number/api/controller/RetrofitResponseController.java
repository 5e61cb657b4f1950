package com.calsadex.Temp_Number.Temp_Number.api.controller;

import com.calsadex.Temp_Number.Temp_Number.api.base.RetrofitResponseInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues a call and hands its result to the listener with the caller's request code. Every HTTP
 * response, 4xx and 5xx included, goes to onRetrofitSuccess, where the presenters read the body or
 * the error body; only a transport failure goes to onRetrofitFailed.
 */
public class RetrofitResponseController {

    public static <T> void executeCall(Call<T> call, final RetrofitResponseInterface<T> listener, final int requestCode) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                listener.onRetrofitSuccess(call, response, requestCode);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                listener.onRetrofitFailed(call, requestCode);
            }
        });
    }
}
