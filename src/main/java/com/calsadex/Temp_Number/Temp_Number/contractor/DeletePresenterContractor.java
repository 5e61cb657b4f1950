/*
 * Couples the account screen with the presenter that requests deletion; the response and message
 * passed to the view are both nullable.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.DeleteResponse;

/**
 * Scheduling the account's deletion; a token-only request.
 */
public interface DeletePresenterContractor {

    interface View {

        void displayDeleteAccountData(@Nullable DeleteResponse data, @Nullable String message);
    }

    interface Presenter {

        void deleteAccount(String token);
    }
}
