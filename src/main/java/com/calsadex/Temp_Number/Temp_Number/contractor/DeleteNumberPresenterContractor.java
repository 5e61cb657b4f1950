/*
 * Couples the number list with the presenter that deletes a purchased number.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.DeleteNumberRequest;

/**
 * Removing a purchased number; the request comes before the token.
 */
public interface DeleteNumberPresenterContractor {

    interface View {

        /**
         * Receives the common response and a message after a delete; both may be null, so callers
         * must check each before use.
         */
        void displayDeleteData(@Nullable CommonResponse data, @Nullable String message);
    }

    interface Presenter {

        void deleteNumber(DeleteNumberRequest request, String token);
    }
}
