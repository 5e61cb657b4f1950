/*
 * Couples the check-in screen with the presenter that claims the daily reward; the response and
 * message handed to the view may each be null.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse;

/**
 * The daily check-in reward; a token-only request.
 */
public interface DailyCoinPresenterContractor {

    interface View {

        void displayDailyCoinsData(@Nullable RewardCoinResponse data, @Nullable String message);
    }

    interface Presenter {

        void performDailyCheck(String token);
    }
}
