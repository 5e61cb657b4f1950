/*
 * Declares the Retrofit calls for sign-in, registration, OTP and password reset, logout, account
 * deletion, referrals, legal texts and app version info. Calls made before a session exists, such
 * as login, register and the OTP steps, take no Authorization header; those tied to a signed-in
 * user take the caller-built value.
 */
package com.calsadex.Temp_Number.Temp_Number.api.base;

import com.calsadex.Temp_Number.Temp_Number.model.APIVersionResponse;
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyRequest;
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.DeleteResponse;
import com.calsadex.Temp_Number.Temp_Number.model.GoogleLoginRequest;
import com.calsadex.Temp_Number.Temp_Number.model.LoginRequest;
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse;
import com.calsadex.Temp_Number.Temp_Number.model.OTPChangePasswordRequest;
import com.calsadex.Temp_Number.Temp_Number.model.OTPVerifyRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ReferralDataResponse;
import com.calsadex.Temp_Number.Temp_Number.model.ReferralResponse;
import com.calsadex.Temp_Number.Temp_Number.model.RegisterRequest;
import com.calsadex.Temp_Number.Temp_Number.model.RegisterResponse;
import com.calsadex.Temp_Number.Temp_Number.model.SocialResponse;
import com.calsadex.Temp_Number.Temp_Number.model.TermsNPrivacyResponse;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APILoginInterface {

    /**
     * Paths starting with a slash, like both legal-text calls, resolve from the host root and
     * ignore any path segment of the base URL; the api/ paths below are relative to it.
     */
    @GET("/get/privacy_policy")
    Call<TermsNPrivacyResponse> getPrivacy();

    @GET("/get/terms_of_use")
    Call<TermsNPrivacyResponse> getTerms();

    @POST("api/login")
    Call<LoginResponse> login(@Body LoginRequest request);

    @POST("api/auth/google-login")
    Call<LoginResponse> googleLogin(@Body GoogleLoginRequest request);

    /**
     * Unlike the other authorized calls, the body comes before the header here, so callers must
     * keep that argument order.
     */
    @POST("api/update-address")
    Call<AddressVerifyResponse> addressVerify(@Body AddressVerifyRequest request, @Header("Authorization") String authHeader);

    @POST("api/logout")
    Call<CommonResponse> logOutUser(@Header("Authorization") String authHeader);

    /**
     * The response is parsed straight into a list rather than a wrapper object.
     */
    @GET("api/socialMedia")
    Call<ArrayList<SocialResponse>> getSocialInfo();

    @POST("api/register")
    Call<RegisterResponse> register(@Body RegisterRequest request);

    /**
     * Registration and password reset share types: otpVerify and resetPasswordVerify both take
     * OTPVerifyRequest, validate and resetPassword both take ValidateRequest, and these four plus
     * changePassword all return ValidateResponse.
     */
    @POST("api/otp-verify")
    Call<ValidateResponse> otpVerify(@Body OTPVerifyRequest request);

    @POST("api/validate")
    Call<ValidateResponse> validate(@Body ValidateRequest request);

    @POST("api/password/reset/request")
    Call<ValidateResponse> resetPassword(@Body ValidateRequest request);

    @POST("api/password/reset")
    Call<ValidateResponse> changePassword(@Body OTPChangePasswordRequest request);

    @POST("api/password/reset/verify")
    Call<ValidateResponse> resetPasswordVerify(@Body OTPVerifyRequest request);

    @GET("api/latestUpdate")
    Call<APIVersionResponse> getAppInfo();

    @POST("api/account/schedule-deletion")
    Call<DeleteResponse> deleteAccount(@Header("Authorization") String authHeader);

    @GET("api/referral/data")
    Call<ReferralResponse> getReferralLink(@Header("Authorization") String authHeader);

    @GET("api/referral/status")
    Call<ReferralDataResponse> getReferralStatus(@Header("Authorization") String authHeader);


}
