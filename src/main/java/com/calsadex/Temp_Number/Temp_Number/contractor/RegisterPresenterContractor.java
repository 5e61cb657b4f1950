/*
 * register sends a RegisterRequest without any token and returns void, so a RegisterResponse and a
 * String reach the screen only through displayRegisterData.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.RegisterRequest;
import com.calsadex.Temp_Number.Temp_Number.model.RegisterResponse;

public interface RegisterPresenterContractor {

    interface View {

        void displayRegisterData(RegisterResponse data, String success);
    }

    interface Presenter {

        void register(RegisterRequest info);
    }
}
