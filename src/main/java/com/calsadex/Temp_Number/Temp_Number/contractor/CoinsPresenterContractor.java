/*
 * Couples a balance screen with the presenter that loads coins; the view gets a nullable response
 * and a nullable message.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CoinsResponse;

/**
 * The user's coin balance; a token-only request.
 */
public interface CoinsPresenterContractor {

    interface View {

        void displayCoinsData(@Nullable CoinsResponse data, @Nullable String message);
    }

    interface Presenter {

        void getCoins(String token);
    }
}
