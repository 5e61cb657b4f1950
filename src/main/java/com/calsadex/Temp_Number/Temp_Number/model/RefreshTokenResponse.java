package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the token refresh: a new access token and a new refresh token, under the same keys as
 * in RegisterResponse.
 */
public class RefreshTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
