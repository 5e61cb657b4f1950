package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.GetCoinNumberRequest;

/**
 * Buying a number with coins; the request comes before the token.
 */
public interface GetCoinNumberPresenterContractor {

    interface View {

        void displayNumberData(@Nullable CommonResponse data, @Nullable String message);
    }

    interface Presenter {

        void getCoinNumber(GetCoinNumberRequest request, String token);
    }
}
