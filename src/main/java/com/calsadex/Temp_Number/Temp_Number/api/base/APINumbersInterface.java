/*
 * Declares Retrofit calls for a user's purchased numbers, their SMS, buying a number with coins,
 * removing one and a private-number status. Free and premium messages take the same MessageRequest
 * and return MyMessagesResponse but authenticate differently.
 */
package com.calsadex.Temp_Number.Temp_Number.api.base;

import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.DeleteNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.GetCoinNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.MessageRequest;
import com.calsadex.Temp_Number.Temp_Number.model.MyMessagesResponse;
import com.calsadex.Temp_Number.Temp_Number.model.MyNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PrivateNumberStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APINumbersInterface {

    @GET("api/purchased-numbers")
    Call<MyNumbersResponse> getPurchasedNumbers(@Header("Authorization") String authHeader);

    /**
     * Free messages send no Authorization; the request carries X-Integrity-Token and X-Platform
     * values instead.
     */
    @POST("api/sms")
    Call<MyMessagesResponse> getFreeMessages(@Header("X-Integrity-Token") String integrityToken, @Header("X-Platform") String platform, @Body MessageRequest request);

    @POST("api/premium-sms")
    Call<MyMessagesResponse> getPaidMessages(@Header("Authorization") String authHeader, @Body MessageRequest request);

    @POST("api/purchase-number-android")
    Call<CommonResponse> getNumberByCoins(@Header("Authorization") String authHeader, @Body GetCoinNumberRequest request);

    /**
     * Removal is a POST to the singular purchased-number path, distinct from the plural GET path
     * used for listing.
     */
    @POST("api/purchased-number")
    Call<CommonResponse> deleteNumber(@Header("Authorization") String authHeader, @Body DeleteNumberRequest request);

    /**
     * The leading slash resolves from the host root, and the action query is fixed in the
     * annotation.
     */
    @GET("/get/p_num.php?action=getPrivateNumberStatus")
    Call<PrivateNumberStatusResponse> getPrivateNumberStatus(@Header("Authorization") String authHeader);

}
