/*
 * Pairs the presenter's token-taking call with the view callback for its outcome; the
 * MyNumbersResponse and the message passed back may each be null.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.MyNumbersResponse;

/**
 * The user's purchased numbers; a token-only request.
 */
public interface MyNumbersPresenterContractor {

    interface View {

        void displayMyData(@Nullable MyNumbersResponse data, @Nullable String message);
    }

    interface Presenter {

        void getMyNumbers(String token);
    }
}
