/*
 * Pairs the presenter's login call, which takes a LoginRequest, with the view callback for its
 * outcome; the LoginResponse and the message may each be null.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.LoginRequest;
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse;

/**
 * Email login; the request takes no token.
 */
public interface LoginPresenterContractor {

    interface View {

        void displayLoginData(@Nullable LoginResponse data, @Nullable String message);
    }

    interface Presenter {

        void login(LoginRequest request);
    }
}
