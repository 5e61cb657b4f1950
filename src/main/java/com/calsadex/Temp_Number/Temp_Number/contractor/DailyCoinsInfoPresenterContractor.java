/*
 * Couples the check-in screen with the presenter that loads the week's status; the response and
 * message passed to the view may each be null.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse;

/**
 * The week's daily check-in status; a token-only request.
 */
public interface DailyCoinsInfoPresenterContractor {

    interface View {

        void displayDailyCoinsInfoData(@Nullable RewardCoinResponse data, @Nullable String message);
    }

    interface Presenter {

        void getDailyCoinsInfo(String token);
    }
}
