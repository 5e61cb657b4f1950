package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.GoogleLoginRequest;
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse;

/**
 * Google sign-in; the view gets the response, or null for any failure, with no message.
 */
public interface GoogleLoginPresenterContractor {

    interface View {

        void displayGoogleLoginData(@Nullable LoginResponse data);
    }

    interface Presenter {

        void googleLogin(GoogleLoginRequest request);
    }
}
