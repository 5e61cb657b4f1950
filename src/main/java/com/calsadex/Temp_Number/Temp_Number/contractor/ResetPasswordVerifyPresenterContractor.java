/*
 * resetPasswordVerify submits an OTPVerifyRequest without a token and returns void; its
 * ValidateResponse, the same type the reset contract uses, comes back through
 * displayResetVerifyData.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.OTPVerifyRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;

public interface ResetPasswordVerifyPresenterContractor {

    interface View {

        void displayResetVerifyData(ValidateResponse data, String success);
    }

    interface Presenter {

        void resetPasswordVerify(OTPVerifyRequest reset);
    }
}
