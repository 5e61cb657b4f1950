/*
 * Declares the Retrofit calls for the user's coin balance, coin FAQ and coin-earning actions;
 * every call sends the caller-built Authorization value, and each returns a Call that sends
 * nothing until the caller enqueues or executes it.
 */
package com.calsadex.Temp_Number.Temp_Number.api.base;

import com.calsadex.Temp_Number.Temp_Number.model.CoinInfoResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CoinsResponse;
import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse;
import com.calsadex.Temp_Number.Temp_Number.model.SpinWheelResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APICoinInterface {


    @GET("api/coins/getUserCoins")
    Call<CoinsResponse> getCoinsData(@Header("Authorization") String authHeader);

    @POST("api/coins/Facebook_share")
    Call<CoinsResponse> facebookShare(@Header("Authorization") String authHeader);

    @GET("api/coins_faq")
    Call<CoinInfoResponse> getCoinInfo(@Header("Authorization") String authHeader);




    /**
     * The three reward actions below are POSTs, while getDailyCoinsInfo reads the daily status
     * with GET yet parses into the same RewardCoinResponse as performDailyCheck.
     */
    @POST("api/coins/spinWheel")
    Call<SpinWheelResponse> spinWheel(@Header("Authorization") String authHeader);

    @POST("api/coins/openSurpriseBox")
    Call<RewardCoinResponse> openSurpriseBox(@Header("Authorization") String authHeader);

    @POST("api/coins/performDailyCheck")
    Call<RewardCoinResponse> performDailyCheck(@Header("Authorization") String authHeader);

    @GET("api/coins/displayDailyStatus")
    Call<RewardCoinResponse> getDailyCoinsInfo(@Header("Authorization") String authHeader);


}
