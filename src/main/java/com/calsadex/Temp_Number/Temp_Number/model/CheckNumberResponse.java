/*
 * Gson reads the JSON key success into the isAvailable flag.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class CheckNumberResponse {
    @SerializedName("success")
    public boolean isAvailable;
}
