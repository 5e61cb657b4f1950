/*
 * Holds one page of available numbers: Gson reads page and total_pages into the two ints, and the
 * available_numbers array into a list of NumberListResponse.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AvailableNumbersResponse {
    @SerializedName("page")
    public int Page;

    @SerializedName("total_pages")
    public int Total_Pages;

    @SerializedName("available_numbers")
    public ArrayList<NumberListResponse> Available_numbers;
}
