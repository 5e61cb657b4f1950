/*
 * Registration result: access and refresh tokens, plus the user's name, username and id.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    /**
     * token holds the value of access_token.
     */
    @SerializedName("access_token")
    public String token;

    @SerializedName("refresh_token")
    public String refresh_token;

    @SerializedName("name")
    public String name;

    @SerializedName("username" )
    public String username;

    @SerializedName("userId" )
    public int userId;
}
