/*
 * renewNumber sends a token and a RenewRequest and returns void; the outcome arrives as a
 * CommonResponse with a String through displayRenewData on View.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.RenewRequest;

public interface RenewPresenterContractor {

    interface View {

        void displayRenewData(CommonResponse data, String success);
    }

    interface Presenter {

        void renewNumber(String token, RenewRequest avatar);
    }
}
