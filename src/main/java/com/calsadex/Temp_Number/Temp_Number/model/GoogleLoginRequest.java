/*
 * Login request body that carries a Google id_token along with referrerCode, deviceId and
 * platform, serialised by Gson under those keys.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class GoogleLoginRequest {
    @SerializedName("id_token")
    public String id_token;

    @SerializedName("referrerCode")
    public String referrerCode;

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("platform")
    public String platform;

    /**
     * All four arguments are strings taken by position, so they must be passed in the declared
     * order.
     */
    public GoogleLoginRequest(String id_token, String referrerCode, String deviceId, String platform) {
        this.id_token = id_token;
        this.referrerCode = referrerCode;
        this.deviceId = deviceId;
        this.platform = platform;
    }
}
