/*
 * Declares Retrofit endpoints: one GET returns the country category list, and two POSTs send a
 * number as the "no" query parameter and return lists of matching records.
 */
package com.calsadex.Temp_Number.Temp_Number.network;

import com.calsadex.Temp_Number.Temp_Number.model.RetroData;
import com.calsadex.Temp_Number.Temp_Number.model.RetroData2;
import com.calsadex.Temp_Number.Temp_Number.model.RetroData3;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetDataService {
    //    for country_catagory
    @GET("admin/API/country_catagory.php")
    Call<List<RetroData>> getAllData();

    @POST("admin/API/get_lsit.php")
    Call<List<RetroData2>> getAllfilms(@Query("no") String no);

    /**
     * The leading slash resolves this path from the host root, dropping any path segment in the
     * Retrofit base URL, unlike the two relative paths above.
     */
    @POST("/API/getAllMessages.php")
    Call<List<RetroData3>> getAll(@Query("no") String no);
}
