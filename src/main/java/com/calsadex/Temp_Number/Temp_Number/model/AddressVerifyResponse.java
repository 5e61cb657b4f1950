package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

/**
 * The address as the server stored it; the screen saves these four values for the session.
 */
public class AddressVerifyResponse {

    @SerializedName("zip")
    public String zip;

    @SerializedName("city")
    public String city;

    @SerializedName("address")
    public String address;

    @SerializedName("country")
    public String country;
}
