package com.calsadex.Temp_Number.Temp_Number.network;

import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the older catalogue screens (GetDataService), on the same backend base URL as
 * APIConstants, built once.
 */
public class RetrofitClientInstance {

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(APIConstants.API_SERVER_BASE_URL.getValue() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
