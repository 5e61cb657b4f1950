package com.calsadex.Temp_Number.Temp_Number.api.controller;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit with Gson for one base URL. Callers pass the base URL without a trailing
 * slash; Retrofit needs one, so it is added here.
 */
public class RetrofitController {

    private final String baseUrl;

    public RetrofitController(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public Retrofit getRetrofitEngine() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
