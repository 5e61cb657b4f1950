/*
 * getTerms and getPrivacy take no arguments, and both answers use the TermsNPrivacyResponse type.
 * They arrive through two separate View callbacks that, unlike most contracts here, carry no extra
 * String.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.TermsNPrivacyResponse;

public interface TermsNPrivacyPresenterContractor {

    interface View {

        void displayTermsData(TermsNPrivacyResponse termsResponse);

        void displayPrivacyData(TermsNPrivacyResponse privacyResponse);
    }

    interface Presenter {

        void getPrivacy();

        void getTerms();
    }
}
