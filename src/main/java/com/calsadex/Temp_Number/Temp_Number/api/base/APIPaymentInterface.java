/*
 * Declares Retrofit calls for subscribing, unsubscribing and checking subscription status, and for
 * holding, inserting and renewing numbers. All send the caller-built Authorization header; renewal
 * also sends X-Platform.
 */
package com.calsadex.Temp_Number.Temp_Number.api.base;

import com.calsadex.Temp_Number.Temp_Number.model.AccountStatusResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CheckNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CheckNumberResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CommonRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.InsertNumbersRequest;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumRequest;
import com.calsadex.Temp_Number.Temp_Number.model.RenewRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIPaymentInterface {

    /**
     * The explicit Content-Type argument replaces the media type the body converter would
     * otherwise set, so callers must pass a value matching the serialized body.
     */
    @POST("api/subscription/add")
    Call<CommonResponse> setPremium(@Header("Authorization") String authHeader, @Header("Content-Type") String contentType, @Body PremiumRequest request);

    /**
     * Unsubscribe and status paths start with a slash and so resolve from the host root.
     */
    @POST("/post/subscriptions?action=unsubscribe&type=user")
    Call<CommonResponse> setFree(@Header("Authorization") String authHeader, @Header("Content-Type") String contentType, @Body CommonRequest request);

    @POST("/post/subscriptions_status")
    Call<AccountStatusResponse> getAccountStatus(@Header("Authorization") String authHeader, @Body CommonRequest request);

    /**
     * This posts to the same path as getNumberByCoins in APINumbersInterface but with an
     * InsertNumbersRequest body; both return CommonResponse.
     */
    @POST("api/purchase-number-android")
    Call<CommonResponse> insertNumber(@Header("Authorization") String authHeader, @Body InsertNumbersRequest request);

    @POST("api/phone/hold")
    Call<CheckNumberResponse> checkNumber(@Header("Authorization") String authHeader, @Body CheckNumberRequest request);

    @POST("api/number/renew")
    Call<CommonResponse> renewNumber(@Header("Authorization") String authHeader, @Header("X-Platform") String platform, @Body RenewRequest request);


}
