/*
 * Request body for a page of numbers in a country. The four-argument constructor also sets
 * area_code, while the three-argument one leaves it null.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class NumbersRequest {

    @SerializedName("countryName")
    public String country_name;

    @SerializedName("limit")
    public int limit;

    @SerializedName("page")
    public int page;

    /**
     * Sent as area_code, whereas PremiumNumberRequest sends areaCode.
     */
    @SerializedName("area_code")
    public String area_code;

    public NumbersRequest(String country_name, int page, int limit) {
        this.country_name = country_name;
        this.page = page;
        this.limit = limit;
    }

    public NumbersRequest(String country_name, String areaCode, int page, int limit) {
        this.country_name = country_name;
        this.area_code = areaCode;
        this.page = page;
        this.limit = limit;
    }
}
