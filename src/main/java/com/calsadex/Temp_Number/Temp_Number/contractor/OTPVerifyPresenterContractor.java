package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.OTPVerifyRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

/**
 * Verifying the OTP sent at registration; the request takes no token.
 */
public interface OTPVerifyPresenterContractor {

    interface View {

        void displayOTPVerifyData(@Nullable ValidateResponse data, @Nullable String message);
    }

    interface Presenter {

        void otpVerify(OTPVerifyRequest request);
    }
}
