/*
 * openSurpriseBox takes a token and returns void; its callback, displaySurpriseCoinsData, receives
 * the RewardCoinResponse, a token String and one more String.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse;

public interface SurprisePresenterContractor {

    interface View {

        void displaySurpriseCoinsData(RewardCoinResponse data, String token, String success);
    }

    interface Presenter {

        void openSurpriseBox(String token);
    }
}
