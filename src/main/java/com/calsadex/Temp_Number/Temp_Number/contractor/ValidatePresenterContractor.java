/*
 * validateUser sends a ValidateRequest with no token and returns void. The result comes back
 * through displayValidateData, whose response is marked Nullable, so every View implementation
 * must handle a null argument.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import androidx.annotation.Nullable;

import com.calsadex.Temp_Number.Temp_Number.model.ValidateRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

public interface ValidatePresenterContractor {

    interface View {

        void displayValidateData(@Nullable ValidateResponse data);

    }

    interface Presenter {

        void validateUser(ValidateRequest phone);
    }
}
