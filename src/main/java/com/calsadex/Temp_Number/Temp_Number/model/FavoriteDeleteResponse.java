/*
 * Gson mapping in which code is a boolean rather than a number, plus a message string.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class FavoriteDeleteResponse {
    @SerializedName("code")
    public boolean code;

    @SerializedName("message")
    public String message;
}
