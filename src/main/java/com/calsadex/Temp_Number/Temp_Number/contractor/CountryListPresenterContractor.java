/*
 * Couples a country picker with the presenter that loads the list; the view receives a nullable
 * response and a nullable message.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CountryResponse;

/**
 * Country list; the request takes no token.
 */
public interface CountryListPresenterContractor {

    interface View {

        void displayCountryListData(@Nullable CountryResponse data, @Nullable String message);
    }

    interface Presenter {

        void getCountryList();
    }
}
