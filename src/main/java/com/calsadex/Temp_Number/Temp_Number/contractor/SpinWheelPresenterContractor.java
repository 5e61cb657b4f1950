/*
 * getSpinWheel takes a token and returns void; a SpinWheelResponse and a String come back through
 * displayCoinsData on View.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.SpinWheelResponse;

public interface SpinWheelPresenterContractor {

    interface View {

        void displayCoinsData(SpinWheelResponse data, String success);
    }

    interface Presenter {

        void getSpinWheel(String token);
    }
}
