/*
 * Verification body carrying an email with either an otp or a token. The constructor covers the
 * otp case and forToken the token case.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class OTPVerifyRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("otp")
    public String otp;

    @SerializedName("token")
    public String token;


    public OTPVerifyRequest(String email, String otp) {
        this.email = email;
        this.otp = otp;
    }

    /**
     * Goes through the constructor with a null otp, then sets token, so the result has a token and
     * no otp.
     */
    public static OTPVerifyRequest forToken(String email, String token) {
        OTPVerifyRequest req = new OTPVerifyRequest(email, null); // OTP = null
        req.token = token;
        return req;
    }

}
