/*
 * Couples the number list with the presenter that loads a country's free numbers.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.AvailableNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NumbersRequest;

/**
 * Free numbers of a country; the request takes no token.
 */
public interface FreeNumbersPresenterContractor {

    interface View {

        /**
         * Receives the available numbers and a message; both may be null, so implementations must
         * handle either being absent.
         */
        void displayFreeNumbersData(@Nullable AvailableNumbersResponse data, @Nullable String message);
    }

    interface Presenter {

        void getFreeNumber(NumbersRequest request);
    }
}
