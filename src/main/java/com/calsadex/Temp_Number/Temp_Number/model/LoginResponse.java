package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of email and Google login. The token keys are named as in RegisterResponse. The address
 * fields are null until the user has saved an address; a null country sends the user to address
 * entry.
 */
public class LoginResponse {

    @SerializedName("access_token")
    public String token;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("name")
    public String name;

    @SerializedName("username")
    public String username;

    @SerializedName("userId")
    public int userId;

    @SerializedName("zip")
    public String zip;

    @SerializedName("city")
    public String city;

    @SerializedName("address")
    public String address;

    @SerializedName("country")
    public String country;
}
