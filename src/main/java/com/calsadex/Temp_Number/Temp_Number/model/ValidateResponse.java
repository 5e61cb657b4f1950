/*
 * Single success flag; it reads false when the key is absent.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class ValidateResponse {

    @SerializedName("success")
    public boolean success;

}
