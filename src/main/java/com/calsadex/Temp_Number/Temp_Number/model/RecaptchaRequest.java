/*
 * Request body sending a recaptcha token together with the user id.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class RecaptchaRequest {

    @SerializedName("recaptcha_token")
    public String recaptcha_token;

    @SerializedName("user_id")
    public String user_id;

    /**
     * Takes userId first, then token, the reverse of the field order.
     */
    public RecaptchaRequest(String userId, String token) {
        this.user_id = userId;
        this.recaptcha_token = token;
    }

}
