/*
 * Gson reads the records array into a list of CountryListResponse entries.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryResponse {

    @SerializedName("records")
    public ArrayList<CountryListResponse> records;
}
