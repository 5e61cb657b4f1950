/*
 * A sign-up body of six strings, written by Gson under the @SerializedName keys. With a default
 * Gson, a null field such as referrerCode is left out of the JSON rather than sent as null.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("name")
    public String name;

    @SerializedName("password")
    public String password;

    @SerializedName("referrerCode")
    public String referrerCode;

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("platform")
    public String platform;

    public RegisterRequest(String email, String name, String password, String referrerCode, String deviceId, String platform) {
        this.email = email;
        this.name = name;
        this.password = password;
        this.referrerCode = referrerCode;
        this.deviceId = deviceId;
        this.platform = platform;
    }
}
