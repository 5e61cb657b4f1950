/*
 * Declares the Retrofit calls that add, remove and list favorite numbers, each authorized by the
 * caller-supplied Authorization header.
 */
package com.calsadex.Temp_Number.Temp_Number.api.base;

import com.calsadex.Temp_Number.Temp_Number.model.FavoriteDeleteResponse;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteRequest;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteResponse;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIFavoriteInterface {

    @POST("api/favorite-numbers/add")
    Call<FavoriteUpdateResponse> addToFavorite(@Header("Authorization") String authHeader,
                                               @Body FavoriteRequest request);

    @HTTP(method = "DELETE", path = "api/favorite-numbers", hasBody = true)
    Call<FavoriteDeleteResponse> deleteFavorite(@Header("Authorization") String authHeader,
                                                 @Body FavoriteRequest request);

    @GET("api/favorite-numbers")
    Call<FavoriteResponse> getFavoriteList(@Header("Authorization") String authHeader);


}
