package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.OTPChangePasswordRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

/**
 * Setting a new password with an OTP or token request; no auth token is sent.
 */
public interface ChangePasswordPresenterContractor {

    interface View {

        void displayChangePasswordData(@Nullable ValidateResponse data, @Nullable String message);
    }

    interface Presenter {

        void changePassword(OTPChangePasswordRequest request);
    }
}
