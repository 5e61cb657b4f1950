/*
 * Spin result: a success flag, a message and the coins awarded, which stay 0 if the key is absent.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class SpinWheelResponse {

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    @SerializedName("awardedCoin")
    public int awardedCoin;

}
