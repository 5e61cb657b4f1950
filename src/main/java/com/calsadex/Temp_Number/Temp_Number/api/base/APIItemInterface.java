/*
 * Declares Retrofit calls for slides, countries, free and premium available numbers, and an
 * encrypted API key. Premium lookups send Authorization, while country and free-number lookups
 * send only an X-Platform header.
 */
package com.calsadex.Temp_Number.Temp_Number.api.base;

import com.calsadex.Temp_Number.Temp_Number.model.AvailableNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CountryResponse;
import com.calsadex.Temp_Number.Temp_Number.model.EncryptedKeyResponse;
import com.calsadex.Temp_Number.Temp_Number.model.KeyRequest;
import com.calsadex.Temp_Number.Temp_Number.model.NumbersRequest;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumAvailableNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.SliderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIItemInterface {

    @GET("api/slides")
    Call<SliderResponse> getSliders(@Header("Authorization") String authHeader);


    @POST("api/available-numbers")
    Call<PremiumAvailableNumbersResponse> getNumberByCountry(@Header("Authorization") String authHeader, @Body PremiumNumberRequest request);


    @GET("api/country")
    Call<CountryResponse> getCountryList(@Header("X-Platform") String platform);

    @POST("api/numbers")
    Call<AvailableNumbersResponse> getFreeNumbers(@Header("X-Platform") String platform, @Body NumbersRequest request);

    /**
     * The leading slash resolves this path against the host root, dropping any path in the base
     * URL, and its query string is fixed in the annotation rather than passed as parameters.
     */
    @POST("/post/?action=get_encrypted_api_key&type=user")
    Call<EncryptedKeyResponse> getEncryptedApikey(@Body KeyRequest request);



}
