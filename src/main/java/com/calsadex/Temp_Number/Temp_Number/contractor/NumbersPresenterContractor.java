/*
 * Pairs the presenter call, which takes a token and a PremiumNumberRequest, with the view callback
 * that receives its outcome; the PremiumAvailableNumbersResponse and the message passed back may
 * each be null.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.PremiumAvailableNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumNumberRequest;

/**
 * Premium numbers of a country; the token comes first.
 */
public interface NumbersPresenterContractor {

    interface View {

        void displayNumbersListData(@Nullable PremiumAvailableNumbersResponse data, @Nullable String message);
    }

    interface Presenter {

        void getNumberByCountry(String token, PremiumNumberRequest request);
    }
}
