/*
 * Couples the share screen with the presenter that claims the Facebook reward; the view gets a
 * nullable coins response and a nullable message.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CoinsResponse;

/**
 * The Facebook share reward; a token-only request.
 */
public interface FacebookCoinPresenterContractor {

    interface View {

        void displayFbCoinsData(@Nullable CoinsResponse data, @Nullable String message);
    }

    interface Presenter {

        void facebookShare(String token);
    }
}
