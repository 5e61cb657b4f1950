/*
 * One page of NumberListResponse entries for premium numbers, with page details.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PremiumAvailableNumbersResponse {

    @SerializedName("Available_numbers")
    public ArrayList<NumberListResponse> Available_numbers;

    @SerializedName("page")
    public int Page;

    /**
     * Total_Pages is filled from the JSON key limit.
     */
    @SerializedName("limit")
    public int Total_Pages;
}
