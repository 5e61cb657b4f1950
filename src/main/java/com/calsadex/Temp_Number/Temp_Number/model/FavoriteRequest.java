/*
 * Request body that Gson serialises as a single phone_number string, set by the constructor.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class FavoriteRequest {
    @SerializedName("phone_number")
    public String phone_number;

    public FavoriteRequest(String phone_number) {
        this.phone_number = phone_number;
    }
}
