/*
 * Declares three presenter requests and three view callbacks. Every presenter method returns void,
 * so any CommonResponse or AccountStatusResponse reaches the caller only through the View's
 * display methods, each paired with a String.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.AccountStatusResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CommonRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumRequest;

public interface PaymentPresenterContractor {

    interface View {

        void displayPremiumData(CommonResponse data, String success);

        void displayAccountStatus(AccountStatusResponse data, String success);

        void displayFreeData(CommonResponse data, String success);
    }

    interface Presenter {

        void setPremium(String token, PremiumRequest msg);

        void getAccountStatus(String token, CommonRequest check);

        /**
         * Unlike setPremium and getAccountStatus, this request carries only the token and no
         * request body.
         */
        void setFree(String token);
    }
}
