/*
 * Gson mapping of one country entry: id, code, an images string and the needs_registration and
 * trending flags. The name is read from the capitalised key Country_Name.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class CountryListResponse {
    @SerializedName("id")
    public long id;

    @SerializedName("Country_Name")
    public String Country_Name;

    @SerializedName("country_code")
    public String country_code;

    @SerializedName("images")
    public String images;

    @SerializedName("needs_registration")
    public boolean needs_registration;

    @SerializedName("trending")
    public boolean trending;
}
