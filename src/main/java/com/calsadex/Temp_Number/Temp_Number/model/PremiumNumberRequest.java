/*
 * Request body for premium numbers: a country, page, limit and an optional area code, with the
 * same constructor shapes as NumbersRequest.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class PremiumNumberRequest {

    @SerializedName("countryName")
    public String country_name;

    @SerializedName("limit")
    public int limit;

    @SerializedName("page")
    public int page;

    /**
     * Sent as areaCode, while NumbersRequest sends area_code; keep the two keys distinct.
     */
    @SerializedName("areaCode")
    public String area_code;

    public PremiumNumberRequest(String country_name, int page, int limit) {
        this.country_name = country_name;
        this.page = page;
        this.limit = limit;
    }

    public PremiumNumberRequest(String country_name, String areaCode, int page, int limit) {
        this.country_name = country_name;
        this.area_code = areaCode;
        this.page = page;
        this.limit = limit;
    }
}
