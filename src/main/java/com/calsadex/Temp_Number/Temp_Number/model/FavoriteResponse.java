/*
 * Gson mapping with a boolean code, a message, and a data array read into a list of
 * PurchasedNumbers.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FavoriteResponse {

    @SerializedName("code")
    public boolean code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ArrayList<PurchasedNumbers> data;
}
