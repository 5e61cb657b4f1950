package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.ChangeNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ChangeNumberResponse;

/**
 * Asking to replace a number; the request comes before the token, which is sent as given.
 */
public interface NumberChangePresenterContractor {

    interface View {

        void displayChangeData(@Nullable ChangeNumberResponse data, @Nullable String message);
    }

    interface Presenter {

        void changeNumber(ChangeNumberRequest request, String token);
    }
}
