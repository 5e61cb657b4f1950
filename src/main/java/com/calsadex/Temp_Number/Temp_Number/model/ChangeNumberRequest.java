/*
 * Request body that Gson serialises with the keys old_number and country, both of which are set by
 * the constructor.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class ChangeNumberRequest {
    @SerializedName("old_number")
    public String old_number;

    @SerializedName("country")
    public String country;



    public ChangeNumberRequest(String old_number, String country) {
        this.old_number = old_number;
        this.country = country;
    }
}
