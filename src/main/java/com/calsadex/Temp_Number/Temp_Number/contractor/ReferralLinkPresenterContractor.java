/*
 * Two presenter requests, getReferralLink and getReferralStatus, take only a token and return
 * void. Results come back through two View callbacks, one taking a ReferralResponse and one a
 * ReferralDataResponse, each with a String.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.ReferralDataResponse;
import com.calsadex.Temp_Number.Temp_Number.model.ReferralResponse;

public interface ReferralLinkPresenterContractor {

    interface View {

        void displayReferralData(ReferralResponse data, String success);

        void displayReferralList(ReferralDataResponse data, String success);
    }

    interface Presenter {

        void getReferralLink(String token);

        void getReferralStatus(String token);
    }
}
