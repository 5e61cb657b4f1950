/*
 * getSocialInfo takes no token or arguments; its results come back as an ArrayList of
 * SocialResponse plus a String through displaySocialData.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.SocialResponse;

import java.util.ArrayList;

public interface SocialPresenterContractor {

    interface View {

        void displaySocialData(ArrayList<SocialResponse> data, String success);
    }

    interface Presenter {

        void getSocialInfo();
    }
}
