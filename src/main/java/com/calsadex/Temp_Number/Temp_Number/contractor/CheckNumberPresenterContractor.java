package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CheckNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CheckNumberResponse;

/**
 * Holding a number before purchase; the token comes first and is sent as given.
 */
public interface CheckNumberPresenterContractor {

    interface View {

        void displayCheckNumberData(@Nullable CheckNumberResponse data, @Nullable String message);
    }

    interface Presenter {

        void checkNumber(String token, CheckNumberRequest request);
    }
}
