/*
 * resetPassword sends a ValidateRequest without any token and returns void, so the
 * ValidateResponse and a String reach the screen only through displayResetData.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.ValidateRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

public interface ResetPasswordPresenterContractor {

    interface View {

        void displayResetData(ValidateResponse data, String success);


    }

    interface Presenter {

        void resetPassword(ValidateRequest phone);
    }
}
