/*
 * Couples a help screen with the presenter that loads the coin texts; the result and message
 * passed to the view are both nullable.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CoinInfoResponse;

/**
 * Coin help texts; a token-only request.
 */
public interface CoinInfoPresenterContractor {

    interface View {

        void displayCoinsInfo(@Nullable CoinInfoResponse data, @Nullable String message);
    }

    interface Presenter {

        void getCoinsInfo(String token);
    }
}
