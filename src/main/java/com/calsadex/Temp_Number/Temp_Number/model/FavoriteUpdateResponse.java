/*
 * Gson reads a success flag and a message string from the reply.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class FavoriteUpdateResponse {
    @SerializedName("success")
    public boolean  success;

    @SerializedName("message")
    public String message;
}
