/*
 * Single flag for whether private numbers are enabled; it reads false if the key is absent.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public  class PrivateNumberStatusResponse {
    @SerializedName("PrivateNumbers_is_enabled")
    public boolean PrivateNumbers_is_enabled;
}
