package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class OTPChangePasswordRequest {

    // Constructor using OTP
    public OTPChangePasswordRequest(String email, String new_password, int otpc) {
        this.email = email;
        // The code screen takes six digits and hands them on as an int, which keeps no leading
        // zeros, so they are put back here: 4821 is sent as "004821".
        this.otp = String.format(Locale.US, "%06d", otpc);
        this.new_password = new_password;
        // The confirmation always equals the new password. token stays null and is omitted.
        this.password_confirmation = new_password;
    }

    // Constructor using Token
    public OTPChangePasswordRequest(String email, String new_password, String token) {
        this.email = email;
        this.new_password = new_password;
        this.token = token;
        // otp stays null here and is left out of the JSON.
        this.password_confirmation = new_password;
    }

    // email
    @SerializedName("email")
    public String email;

    // otp (optional)
    @SerializedName("otp")
    public String otp;

    // token (optional)
    @SerializedName("token")
    public String token;

    // new password
    @SerializedName("password")
    public String new_password;

    // confirm password
    @SerializedName("password_confirmation")
    public String password_confirmation;
}
