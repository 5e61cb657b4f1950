/*
 * Gson reads the api_key and expiry JSON keys into these two strings.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class EncryptedKeyResponse {

    @SerializedName("api_key")
    public String api_key;

    @SerializedName("expiry")
    public String expiry;
}
