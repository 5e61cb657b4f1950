/*
 * Pairs the presenter's token-taking call with the view callback that gets its outcome; the
 * response and the message may each be null.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;

/**
 * Logging out; a token-only request.
 */
public interface LogOutPresenterContractor {

    interface View {

        void displayLogOutData(@Nullable CommonResponse data, @Nullable String message);
    }

    interface Presenter {

        void logOut(String token);
    }
}
